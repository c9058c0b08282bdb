/*
 * Subclass of bk that passes its bytes to super and returns i.a of a constant from b.
 */
package com.google.android.gms.common;

final class do$1 extends bk {


    do$1( byte[] bytes ) {
        super( bytes );
    }


    @Override
    protected byte[] b() {
        return i.a( "" );
    }
}
