/*
 * Subclass of bk that passes its bytes to super and returns i.a of a constant from b.
 */
package com.google.android.gms.common;

final class do$2 extends bk {


    do$2( byte[] bytes ) {
        super( bytes );
    }


    @Override
    protected byte[] b() {
        return i.a( "" );
    }
}
