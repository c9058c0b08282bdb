package com.google.android.gms.common;

final class o {
    // Fixed table of byte-data entries, each built from an encoded string
    static final i[] a;
    
    static {
        a = new i[] { new bk(i.a("")) {
                @Override
                protected byte[] b() {
                    return i.a("");
                }
            }, new bk(i.a("")) {
                @Override
                protected byte[] b() {
                    return i.a("");
                }
            } };
    }
}
