/*
 * Holds a static array of i with one cr$1 and one cr$2, each built from i.a's result.
 */
package com.google.android.gms.common;

final class cr {
    static final i[] a = {
            new cr$1(i.a("")),
            new cr$2(i.a(""))
    };
}
