/*
 * Subclass that forwards its constructor bytes to the parent and overrides b() to return the
 * result of i.a.
 */
package com.google.android.gms.common;

final class db$1 extends bk {
    db$1(byte[] offset) {
        super(offset);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }
}
