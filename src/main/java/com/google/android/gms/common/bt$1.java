/*
 * A bk subclass that passes its byte array to bk and returns i.a's bytes from b().
 */
package com.google.android.gms.common;

final class bt$1 extends bk {
    bt$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }
}
