/*
 * Holds a static array of two i elements, one instance each of db$1 and db$2, built when db is
 * first initialized.
 */
package com.google.android.gms.common;

final class db {
    static final i[] a = {
            new db$1(i.a("")),
            new db$2(i.a(""))};
}
