/*
 * Builds a fixed, package-private array of two anonymous bk subclasses once at class load; each
 * overrides b.
 */
package com.google.android.gms.common;

final class cp {

    static final i[] a;


    static {
        a = new i[]{new bk(i.a("")) {
            @Override
            protected final byte[] b() {
                // Calls i.a on every invocation instead of reusing the value passed to the
                // constructor.
                return i.a("");
            }
        }, new bk(i.a("")) {
            @Override
            protected final byte[] b() {
                return i.a("");
            }
        }, };
    }

}
