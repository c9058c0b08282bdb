/*
 * Same shape as ay$1, with its own byte array passed to the parent and returned by b().
 */
package com.google.android.gms.common;

final class ay$2 extends bk {
	ay$2(final byte[] bytes) {
		super(bytes);
	}
	
	@Override
	protected byte[] b() {
		return i.a("");
	}
}
