/*
 * Subclass that hands a byte array to its parent constructor and overrides b to return bytes.
 */
package com.google.android.gms.common;

final class cv$1 extends bk {
    cv$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }
}
