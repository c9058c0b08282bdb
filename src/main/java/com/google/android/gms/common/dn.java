/*
 * Builds a fixed two-element array once, at class load, where each element is an anonymous bk
 * subclass overriding b().
 */
package com.google.android.gms.common;

final class dn {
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
            },
    };
}
