/*
 * Like bo$1, a bk subclass whose b() returns the bytes produced by i.a.
 */
package com.google.android.gms.common;

final class bo$2 extends bk {
    bo$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }
}
