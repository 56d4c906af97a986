package com.ralrobex.android.boost.phone.util;

import d.a.a.a_2;

final class PostLayoutRunnable implements Runnable {
	private final CoverImageLoadListener owner;

	PostLayoutRunnable(CoverImageLoadListener listener) {
		this.owner = listener;
	}

	@Override
	public final void run() {
		// Any exception here is printed and ignored, leaving the plain bitmap on the background.
		try {
			a_2.a(this.owner.owner.activity).a().b().a(this.owner.owner.bgImage).a(this.owner.owner.bgImage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
