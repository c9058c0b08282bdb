/*
 * Subclass of bk whose constructor passes the given bytes to bk and whose b() override returns the
 * result of i.a("").
 */
package com.google.android.gms.common;

final class dk$1 extends bk {

    dk$1(byte[] rawBytes) {
        super(rawBytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }
}
