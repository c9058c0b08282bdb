/*
 * Builds one be$1 and one be$2 instance into a static array that always holds exactly two
 * elements.
 */
package com.google.android.gms.common;

final class be {

    static final i[] a = new i[] {
            new be$1(i.a("")),
            new be$2(i.a("")) };
}
