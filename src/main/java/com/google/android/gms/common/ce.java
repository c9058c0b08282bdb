/*
 * Holds one ce$1 and one ce$2 in a static i array, built at class load.
 */
package com.google.android.gms.common;

final class ce {

    static final i[] a = {
            new ce$1(i.a("")),
            new ce$2(i.a(""))
    };

}
