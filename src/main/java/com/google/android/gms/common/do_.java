/*
 * Static array a holds one do$1 and one do$2, both typed as i.
 */
package com.google.android.gms.common;

final class do_ {
    static final i[] a = {
            new do$1( i.a( "" ) ),
            new do$2( i.a( "" ) ) };
}
