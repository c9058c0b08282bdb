/*
 * Holds a static two-element i array with one cn$1 and one cn$2, each built from i.a's bytes.
 */
package com.google.android.gms.common;

final class cn {
    static final i[] a = {new cn$1(i.a("")),
            new cn$2(i.a(""))};
}
