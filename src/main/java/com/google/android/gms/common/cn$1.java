/*
 * Extends bk, handing the given bytes to its constructor and overriding b to return i.a's result.
 */
package com.google.android.gms.common;

final class cn$1 extends bk {
    cn$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }
}
