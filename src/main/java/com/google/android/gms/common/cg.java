package com.google.android.gms.common;

/**
 * Holds the two byte-backed entries.
 */
final class cg
{
	static final i[] a;

	static
	{
		a = new i[]
		{
			new cg$1(i.a("")),
			new cg$2(i.a(""))
		};
	}
	
}
