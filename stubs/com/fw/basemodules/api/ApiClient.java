// Stand-in for com.fw.basemodules.api.ApiClient of the maker's base SDK: makes requests to the SDK's server.
package com.fw.basemodules.api;

import android.content.Context;

import com.fw.basemodules.net.HttpRequest;

public class ApiClient {
    private final Context context;

    private ApiClient(Context context) {
        this.context = context;
    }

    public static ApiClient getInstance(Context context) {
        return new ApiClient(context.getApplicationContext());
    }

    public HttpRequest newRequest(String path) {
        HttpRequest request = HttpRequest.create(context);
        request.setPath(path);
        return request;
    }
}
