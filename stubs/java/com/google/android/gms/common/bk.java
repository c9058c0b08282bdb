// Stand-in for a Google Play services class: a byte-backed entry of the tables in this package.
package com.google.android.gms.common;

class bk extends i {
    private final byte[] bytes;

    bk(byte[] bytes) {
        this.bytes = bytes;
    }

    protected byte[] b() {
        return bytes;
    }
}
