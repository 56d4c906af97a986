/*
 * Callable base carrying an args array that subclasses can read.
 */
package com.ralrobex.android.boost.phone.util;

import java.util.concurrent.Callable;

abstract class ArgsCallable implements Callable {
	Object[] args;
}
