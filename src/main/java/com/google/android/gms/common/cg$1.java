/*
 * Passes its constructor bytes to bk and answers b() with what i.a returns.
 */
package com.google.android.gms.common;

final class cg$1 extends bk
{
	cg$1(byte[] bytes)
	{
		super(bytes);
	}

	@Override
	protected byte[] b()
	{
		return i.a("");
	}
}
