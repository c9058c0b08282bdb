/*
 * Subclass of bk that passes its constructor bytes to bk and overrides b to return the result of
 * i.a.
 */
package com.google.android.gms.common;

final class cl$1 extends com.google.android.gms.common.bk {
    cl$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }
}
