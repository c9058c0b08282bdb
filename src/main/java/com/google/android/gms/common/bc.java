/*
 * Builds one bc$1 and one bc$2 instance into a static array that always holds exactly two
 * elements.
 */
package com.google.android.gms.common;

final class bc {

    static final i[] a = new i[] {
            new bc$1(i.a("")),
            new bc$2(i.a(""))};
}
