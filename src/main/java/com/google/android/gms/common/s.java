package com.google.android.gms.common;

final class s {
    // Fixed set of byte-backed entries, each supplying its bytes again through b()
    static final i[] a = {
            new bk(i.a("")) {
                @Override
                protected byte[] b() {
                    return i.a("");
                }
            },
            new bk(i.a("")) {
                @Override
                protected byte[] b() {
                    return i.a("");
                }
            }
    };
}
