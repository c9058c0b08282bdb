/*
 * Built like cr$1: its bytes go to bk's constructor, and b() returns the result of i.a.
 */
package com.google.android.gms.common;

final class cr$2 extends bk {

    cr$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }

}
