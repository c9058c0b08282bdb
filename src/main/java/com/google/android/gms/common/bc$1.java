/*
 * Subclass of bk that passes its constructor bytes up to bk and overrides b to return i.a applied
 * to a string literal.
 */
package com.google.android.gms.common;

final class bc$1 extends bk {
    bc$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }
}
