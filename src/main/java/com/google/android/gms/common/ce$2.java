/*
 * Same shape as ce$1: forwards its bytes to bk and overrides b.
 */
package com.google.android.gms.common;

final class ce$2 extends bk {

    ce$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }

}
