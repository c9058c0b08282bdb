/*
 * Exposes a static array a holding one ae$1 and one ae$2 instance, each built from i.a bytes.
 */
package com.google.android.gms.common;

final class ae {

    static final i[] a = {
        new ae$1(i.a("")),
        new ae$2(i.a(""))
    };
}
