/*
 * Subclass that passes a byte array to its parent and overrides b() to supply another array.
 */
package com.google.android.gms.common;

final class ay$1 extends bk {
	ay$1(final byte[] bytes) {
		super(bytes);
	}
	
	@Override
	protected byte[] b() {
		return i.a("");
	}
}
