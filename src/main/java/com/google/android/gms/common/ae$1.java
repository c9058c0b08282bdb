/*
 * Subclass of bk that forwards its bytes to super and overrides b() with an i.a result.
 */
package com.google.android.gms.common;

final class ae$1 extends bk {
    ae$1(final byte[] bytes) {
        super(bytes);
    }
    
    @Override
    protected byte[] b() {
        return i.a("");
    }
}
