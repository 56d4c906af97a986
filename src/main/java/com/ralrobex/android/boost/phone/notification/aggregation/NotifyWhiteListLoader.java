package com.ralrobex.android.boost.phone.notification.aggregation;

import android.content.Context;

import ext.net.http.call.HttpCall;

/**
 * Loads the notification white list through the base loader, using the "config/notifyWhiteLists"
 * path.
 */
public final class NotifyWhiteListLoader extends com.fw.basemodules.i.a_2{
	
	public NotifyWhiteListLoader(Context con) {
		super(con, "config/notifyWhiteLists");
	}

	@Override
	protected final Object a(ext.net.error.NetError e) {
		return null;
	}

	@Override
	protected final Object a(HttpCall d, String s, String[] params) {
		if (d != null) {
			String content = (String) d.getResult();
			if (content != null) {
				return content;
			}
		}
		return null;
	}

	@Override
	protected final HttpCall a(String s, String retUrl, String... params) {
		com.fw.basemodules.i.b_2 re = com.fw.basemodules.i.b_2.a(e_3, "http://api.example");
		ext.net.http.call.StringConverter c = new ext.net.http.call.StringConverter();
		re.f = c;
		return re.b(retUrl).a();
	}
}
