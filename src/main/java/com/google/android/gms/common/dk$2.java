/*
 * Second subclass of bk, built like dk$1: the constructor passes bytes to bk, and b() returns
 * i.a("").
 */
package com.google.android.gms.common;

final class dk$2 extends bk {

    dk$2(byte[] rawBytes) {
        super(rawBytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }
}
