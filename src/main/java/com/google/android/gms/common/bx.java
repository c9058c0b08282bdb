/*
 * Static array holding one anonymous bk subclass whose b returns an i.a result.
 */
package com.google.android.gms.common;

final class bx {
    static final i[] a = new i[]{new bk(i.a("")) {
        @Override
        protected byte[] b() {
            return i.a("");
        }
    }};
}
