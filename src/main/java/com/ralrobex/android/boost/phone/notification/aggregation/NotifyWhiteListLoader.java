package com.ralrobex.android.boost.phone.notification.aggregation;

import android.content.Context;

import ext.net.http.call.HttpCall;

/**
 * Loads the notification white list through the base loader, using the "config/notifyWhiteLists"
 * path.
 */
public final class NotifyWhiteListLoader extends com.fw.basemodules.net.BaseRequest{
	
	public NotifyWhiteListLoader(Context con) {
		super(con, "config/notifyWhiteLists");
	}

	@Override
	protected final Object parseError(ext.net.error.NetError e) {
		return null;
	}

	@Override
	protected final Object parseResponse(HttpCall d, String s, String[] params) {
		if (d != null) {
			String content = (String) d.getResult();
			if (content != null) {
				return content;
			}
		}
		return null;
	}

	@Override
	protected final HttpCall createTask(String s, String retUrl, String... params) {
		com.fw.basemodules.net.RequestBuilder re = com.fw.basemodules.net.RequestBuilder.create(context, "http://api.example");
		ext.net.http.call.StringConverter c = new ext.net.http.call.StringConverter();
		re.converter = c;
		return re.path(retUrl).build();
	}
}
