/*
 * Holds a static two-element array of anonymous bk subclasses, each built from an i.a result.
 */
package com.google.android.gms.common;

final class w {


    static final i[] a = {
		new com.google.android.gms.common.bk(i.a("")) {

            @Override
            protected byte[] b() {
            	return i.a("");
            }
        },
		new com.google.android.gms.common.bk(i.a("")) {

            @Override
            protected byte[] b() {
            	return i.a("");
            }
        }
    };

}
