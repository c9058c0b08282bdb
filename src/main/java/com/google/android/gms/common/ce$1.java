/*
 * Subclass of bk that hands its constructor bytes to bk and overrides b.
 */
package com.google.android.gms.common;

final class ce$1 extends bk {

    ce$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }

}
