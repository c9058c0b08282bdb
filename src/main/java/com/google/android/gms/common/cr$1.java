/*
 * Subclass of bk that hands its constructor bytes to super and overrides b() with the result of
 * i.a.
 */
package com.google.android.gms.common;

final class cr$1 extends bk {

    cr$1(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }

}
