/*
 * Holds a static array of two anonymous bk subclasses, filled once when the class initializes.
 */
package com.google.android.gms.common;

final class cx {
    static final i[] a;

    cx() {
    }

    static {
        a = new i[]{new bk(i.a("")) {
            @Override
            protected byte[] b() {
                // Calls i.a anew on every invocation instead of caching the result.
                return i.a("");
            }
        }, new bk(i.a("")) {
            @Override
            protected byte[] b() {
                return i.a("");
            }
        }};
    }
}
