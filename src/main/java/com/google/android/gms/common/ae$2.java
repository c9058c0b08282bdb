/*
 * Second bk subclass: its constructor passes bytes to super, and b() returns i.a output.
 */
package com.google.android.gms.common;

final class ae$2 extends bk {
    ae$2(final byte[] bytes) {
        super(bytes);
    }
    
    @Override
    protected byte[] b() {
        return i.a("");
    }
}
