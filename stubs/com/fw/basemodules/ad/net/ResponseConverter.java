// Stand-in for com.fw.basemodules.ad.net.ResponseConverter of the maker's base SDK: the response body as a JsonObject.
package com.fw.basemodules.ad.net;

import ext.net.http.call.Converter;
import ext.net.json.JsonObject;

public class ResponseConverter implements Converter {
    @Override
    public Object convert(String body) throws Exception {
        return body.length() == 0 ? null : new JsonObject(body);
    }
}
