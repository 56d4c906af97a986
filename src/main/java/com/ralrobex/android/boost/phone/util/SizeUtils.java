package com.ralrobex.android.boost.phone.util;

/**
 * Utilities for byte size
 *
 */
public final class SizeUtils {

	public static long megabytes(int m) {
		// m * 1024 is computed in int before the long multiply, so m must stay below 2097152; e.g.
		// 3 gives 3145728.
		return m * 1024 * 1024L;
	}
}
