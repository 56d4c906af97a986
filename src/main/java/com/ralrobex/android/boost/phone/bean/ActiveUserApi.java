package com.ralrobex.android.boost.phone.bean;

import android.content.Context;

import com.fw.basemodules.api.ApiClient;

import e.a.c.a.n;

public final class ActiveUserApi {
    // Returns the server's "result" value, or -1 when it cannot be read.
    public static int fetchActiveResult(Context context, String referrer) {
        e.a.b.d_2 json;
        n response = ApiClient.getInstance(context)
                .newRequest("stat/afcheck").addParam("refer", referrer).execute();
        if (response != null && response.a() != null) {
            json = (e.a.b.d_2) response.a();
        } else {
            return -1;
        }
        // The value must be present, non-null and convertible to int; otherwise the thrown
        // exception is printed and swallowed.
        if (json.b.containsKey("result")) {
            try {
                String str = "result";
                Object obj = json.b.get(str);
                if (obj == null) {
                    throw new e.a.b.c_2("No value for " + str);
                }
                Integer value = e.a.b.a_2.b(obj);
                if (value != null) {
                    return value;
                } else {
                    throw e.a.b.a_2.a(str, obj, "int");
                }
            } catch (e.a.b.c_2 e) {
                e.printStackTrace();
            }
        }
        return -1;
    }
}
