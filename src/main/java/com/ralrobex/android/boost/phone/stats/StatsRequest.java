/*
 * Network request that posts a JSON batch of log entries under the path "log/foobar". The
 * constructor wraps the given array under the key "data" in params, and createTask attaches params
 * together with an appid parameter. Both parse methods return null, so the request reports no
 * result to its caller.
 */
package com.ralrobex.android.boost.phone.stats;

import android.content.Context;

import com.fw.basemodules.ad.net.ResponseConverter;
import com.fw.basemodules.net.BaseRequest;
import com.fw.basemodules.net.RequestBuilder;

import ext.net.error.NetError;
import ext.net.http.call.HttpCall;
import ext.net.json.JsonArray;
import ext.net.json.JsonException;
import ext.net.json.JsonObject;

public final class StatsRequest extends BaseRequest {
    /**
     * Built once in the constructor. If the put fails there, it stays an empty object and an empty
     * payload is sent.
     */
    private JsonObject params;

    @Override
    protected final HttpCall createTask(String name, String path, String... args) {
        RequestBuilder builder = RequestBuilder.create(this.context, "https://collector.example");
        builder.converter = new ResponseConverter();
        return builder.path(path).addParam("appid", "YOUR_APP_ID").addData("data", this.params).build();
    }

    @Override
    protected final Object parseError(NetError error) {
        return null;
    }

    @Override
    protected final Object parseResponse(HttpCall call, String name, String[] args) {
        // Any exception while reading the result is swallowed, and the method returns null whether
        // or not a result came back.
        try {
            if (!(call == null || call.getResult() == null)) {
                JsonObject result = (JsonObject) call.getResult();
                if (result != null) {
                    result.opt("data");
                }
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    public StatsRequest(Context context, JsonArray data) {
        super(context, "log/foobar");
        try {
            this.params = new JsonObject();
            this.params.put("data", data);
        } catch (JsonException exception) {
            exception.printStackTrace();
        }
    }
}
