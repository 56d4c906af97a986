package com.ralrobex.android.boost.phone.util;

import android.graphics.Bitmap;

import com.f.a.bl;

/**
 * Callback that ignores the bitmap it is given.
 */
final class EmptyBitmapCallback implements bl {

	@Override
	public void a(Bitmap bitmap) {}
}
