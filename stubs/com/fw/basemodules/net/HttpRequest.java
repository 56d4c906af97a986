// Stand-in for com.fw.basemodules.net.HttpRequest of the maker's base SDK: a POST to <the configured host>/<path>.
package com.fw.basemodules.net;

import android.app.Application;
import android.content.Context;

import com.fw.basemodules.BaseConfig;
import com.fw.basemodules.BaseModuleManager;

import ext.net.http.call.HttpCall;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
    public ResponseHandler responseHandler;
    private final Context context;
    private String contentType;
    private String path = "";
    private final Map<String, Object> params = new LinkedHashMap<String, Object>();

    private HttpRequest(Context context) {
        this.context = context;
    }

    public static HttpRequest create(Context context) {
        return new HttpRequest(context);
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public HttpRequest addParam(String name, Object value) {
        params.put(name, value);
        return this;
    }

    /** Runs the call on the calling thread. */
    public HttpCall execute() {
        BaseConfig config = BaseModuleManager.getInstance((Application) context.getApplicationContext()).config;
        HttpCall call = new HttpCall((config != null ? config.host : "") + "/" + path);
        call.method = "POST";
        if (contentType != null) {
            call.contentType = contentType;
        }
        call.converter = responseHandler;
        call.params.putAll(params);
        return call.execute();
    }
}
