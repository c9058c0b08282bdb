/*
 * Passes its byte array to bk's constructor and overrides b() to return bytes from i.a.
 */
package com.google.android.gms.common;

final class bo$1 extends bk {
    bo$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }
}
