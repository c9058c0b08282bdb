/*
 * Same shape as bc$1: it forwards constructor bytes to bk, and its b override returns i.a applied
 * to its own literal.
 */
package com.google.android.gms.common;

final class bc$2 extends bk {
    bc$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }
}
