package com.google.android.gms.common;

final class cv {
    /**
     * Static final two-element array of type i, holding one instance of each subclass above.
     */
    static final i[] a = new i[]{new cv$1(i.a("")), new cv$2(i.a(""))};

}
