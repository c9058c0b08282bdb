/*
 * Holds a static array with one instance each of ay$1 and ay$2, typed as i elements.
 */
package com.google.android.gms.common;

final class ay {
	static final i[] a = {
		new ay$1(i.a("")),
		new ay$2(i.a(""))
	};
}
