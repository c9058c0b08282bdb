/*
 * Holds a static two-element array of i, built from the two bk subclasses defined alongside.
 */
package com.google.android.gms.common;

final class cl {
    static final i[] a = {new cl$1(i.a("")), new cl$2(i.a(""))};
}
