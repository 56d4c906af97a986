package com.ralrobex.android.boost.phone.notification.aggregation;

import android.content.Context;

import e.a.c.a.n;

/**
 * Loads the notification white list through the base loader, using the "config/notifyWhiteLists"
 * path.
 */
public final class NotifyWhiteListLoader extends com.fw.basemodules.i.a_2{
	
	public NotifyWhiteListLoader(Context con) {
		super(con, "config/notifyWhiteLists");
	}

	@Override
	protected final Object a(e.a.a.a_2 e) {
		return null;
	}

	@Override
	protected final Object a(n d, String s, String[] params) {
		if (d != null) {
			String content = (String) d.a();
			if (content != null) {
				return content;
			}
		}
		return null;
	}

	@Override
	protected final n a(String s, String retUrl, String... params) {
		com.fw.basemodules.i.b_2 re = com.fw.basemodules.i.b_2.a(e_3, "http://api.example");
		e.a.c.a.e_2 c = new e.a.c.a.e_2();
		re.f = c;
		return re.b(retUrl).a();
	}
}
