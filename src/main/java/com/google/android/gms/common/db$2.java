/*
 * Same shape as db$1: forwards constructor bytes upward and overrides b() to return the result of
 * i.a.
 */
package com.google.android.gms.common;

final class db$2 extends bk {
    db$2(byte[] offset) {
        super(offset);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }
}
