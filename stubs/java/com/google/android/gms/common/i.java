// Stand-in for a Google Play services class that the tables of this package build their entries
// with. The tables' strings stay hidden: a(String) decodes nothing and gives an empty array.
package com.google.android.gms.common;

class i {
    static byte[] a(String s) {
        return new byte[0];
    }
}
