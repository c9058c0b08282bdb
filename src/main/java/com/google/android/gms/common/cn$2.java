/*
 * Mirrors cn$1: the bytes go to bk, and b returns i.a's output.
 */
package com.google.android.gms.common;

final class cn$2 extends bk {
    cn$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }
}
