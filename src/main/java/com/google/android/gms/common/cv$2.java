/*
 * Second subclass with the same shape: constructor bytes go upward, and b returns bytes.
 */
package com.google.android.gms.common;

final class cv$2 extends bk {
    cv$2(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a("");
    }
}
