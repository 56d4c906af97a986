// Stand-in for com.fw.basemodules.net.RequestBuilder of the maker's base SDK: builds a call to <host>/<path>.
// A call with data is a JSON POST, any other a GET.
package com.fw.basemodules.net;

import android.content.Context;

import ext.net.http.call.Converter;
import ext.net.http.call.HttpCall;
import ext.net.json.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestBuilder {
    public Converter converter;
    private final String host;
    private String path = "";
    private final Map<String, Object> params = new LinkedHashMap<String, Object>();
    private boolean hasData;

    private RequestBuilder(String host) {
        this.host = host;
    }

    public static RequestBuilder create(Context context, String host) {
        return new RequestBuilder(host);
    }

    public RequestBuilder path(String path) {
        this.path = path;
        return this;
    }

    public RequestBuilder addParam(String name, String value) {
        params.put(name, value);
        return this;
    }

    public RequestBuilder addData(String name, JsonObject data) {
        params.put(name, data);
        hasData = true;
        return this;
    }

    public HttpCall build() {
        HttpCall call = new HttpCall(host + "/" + path);
        call.converter = converter;
        call.params.putAll(params);
        if (hasData) {
            call.method = "POST";
            call.contentType = "application/json";
        }
        return call;
    }
}
