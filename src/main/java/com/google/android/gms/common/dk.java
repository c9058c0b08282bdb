/*
 * Holds a static array with one dk$1 and one dk$2, each built from i.a("").
 */
package com.google.android.gms.common;

final class dk {
    /**
     * Storing these objects in an i[] compiles only because bk is a subtype of i.
     */
    static final i[] a = {
            new dk$1(i.a("")),
            new dk$2(i.a(""))
    };
}
