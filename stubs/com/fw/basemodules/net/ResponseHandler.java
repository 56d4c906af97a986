// Stand-in for com.fw.basemodules.net.ResponseHandler of the maker's base SDK: the response body as it came.
package com.fw.basemodules.net;

import ext.net.http.call.Converter;

public class ResponseHandler implements Converter {
    @Override
    public Object convert(String body) {
        return body;
    }
}
