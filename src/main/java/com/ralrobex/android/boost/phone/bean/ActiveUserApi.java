/*
 * Sends the referrer as the refer parameter to the stat/afcheck endpoint through ApiClient and
 * reads an integer result field from the JSON reply.
 */
package com.ralrobex.android.boost.phone.bean;

import android.content.Context;

import com.fw.basemodules.api.ApiClient;

import ext.net.http.call.HttpCall;

public final class ActiveUserApi {
    // Returns the server's "result" value, or -1 when it cannot be read.
    public static int fetchActiveResult(Context context, String referrer) {
        ext.net.json.JsonObject json;
        HttpCall response = ApiClient.getInstance(context)
                .newRequest("stat/afcheck").addParam("refer", referrer).execute();
        if (response != null && response.getResult() != null) {
            json = (ext.net.json.JsonObject) response.getResult();
        } else {
            return -1;
        }
        // A null response or result, a missing or null field, and a value that Json.toInteger
        // cannot convert all end in -1. Conversion errors are printed, not thrown.
        if (json.has("result")) {
            try {
                String key = "result";
                Object raw = json.opt(key);
                if (raw == null) {
                    throw new ext.net.json.JsonException("No value for " + key);
                }
                Integer value = ext.net.json.Json.toInteger(raw);
                if (value != null) {
                    return value;
                } else {
                    throw ext.net.json.Json.typeMismatch(key, raw, "int");
                }
            } catch (ext.net.json.JsonException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }
}
