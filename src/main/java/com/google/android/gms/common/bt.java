/*
 * Static array a holds a single bt$1, created when bt is initialized.
 */
package com.google.android.gms.common;

final class bt {
    static final i[] a = {new bt$1(i.a(""))};
}
