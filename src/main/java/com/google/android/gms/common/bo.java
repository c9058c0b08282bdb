/*
 * Static array a holds one bo$1 and one bo$2, created when bo is initialized.
 */
package com.google.android.gms.common;

final class bo {
    static final i[] a = {new bo$1(i.a("")),
            new bo$2(i.a(""))};
}
