// Stand-in for com.fw.basemodules.net.BaseRequest of the maker's base SDK: a request whose call the subclass
// makes; its answer, or its error, goes to the subclass's parser.
package com.fw.basemodules.net;

import android.content.Context;

import ext.net.error.NetError;
import ext.net.http.call.HttpCall;

public abstract class BaseRequest {
    protected final Context context;
    protected final String path;

    public BaseRequest(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    protected abstract HttpCall createTask(String name, String path, String... args);

    protected abstract Object parseError(NetError error);

    protected abstract Object parseResponse(HttpCall call, String name, String[] args);

    /** Runs the request on the calling thread and returns what the parser made of it. */
    public Object request() {
        String[] args = new String[0];
        HttpCall call = createTask(path, path, args).execute();
        if (call.getError() != null) {
            return parseError(call.getError());
        }
        return parseResponse(call, path, args);
    }

    public void send() {
        request();
    }
}
