/*
 * Fetches the notification white list from the "config/notifyWhiteLists" path as plain text.
 * createTask builds a call that returns its body as a String, and parseResponse passes that String
 * back unchanged. Errors, a null call or a null result all give null.
 */
package com.ralrobex.android.boost.phone.notification.aggregation;

import android.content.Context;

import ext.net.http.call.HttpCall;

public final class NotifyWhiteListLoader extends com.fw.basemodules.net.BaseRequest{
	
	public NotifyWhiteListLoader(Context context) {
		super(context, "config/notifyWhiteLists");
	}

	@Override
	protected final Object parseError(ext.net.error.NetError e) {
		return null;
	}

	@Override
	protected final Object parseResponse(HttpCall call, String name, String[] params) {
		if (call != null) {
			String content = (String) call.getResult();
			if (content != null) {
				return content;
			}
		}
		return null;
	}

	@Override
	protected final HttpCall createTask(String name, String path, String... params) {
		com.fw.basemodules.net.RequestBuilder builder = com.fw.basemodules.net.RequestBuilder.create(context, "http://api.example");
		// The StringConverter is set before build() so the call's result is a String, which the
		// cast in parseResponse depends on.
		builder.converter = new ext.net.http.call.StringConverter();
		return builder.path(path).build();
	}
}
