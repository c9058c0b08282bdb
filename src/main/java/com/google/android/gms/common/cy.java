/*
 * Holds a static one-element array of an anonymous bk subclass, filled once when the class
 * initializes.
 */
package com.google.android.gms.common;

final class cy {
    static final i[] a;

    cy() {
    }

    static {
        a = new i[]{new bk(i.a("")) {
            @Override
            protected byte[] b() {
                return i.a("");
            }
        }};
    }
}
