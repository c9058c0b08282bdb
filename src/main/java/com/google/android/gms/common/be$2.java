/*
 * Same shape as be$1: it forwards constructor bytes to bk, and its b override returns i.a applied
 * to its own literal.
 */
package com.google.android.gms.common;

final class be$2 extends bk {
    be$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }
}
