/*
 * Posts one form-encoded stats request off the main thread. The caller's params are copied into
 * the request. A small payload is then built from Play Store and Facebook presence, a fixed
 * version string and Unix seconds; it is serialized to JSON, encrypted, encoded and added as the
 * agf field. The callback receives onSuccess for a 2xx status and onFailure for any other status
 * or any exception, and it may be null.
 */
package com.ralrobex.android.boost.phone.util;

import android.content.Context;
import android.support.v4.util.Pair;

import com.fw.basemodules.net.HttpRequest;
import com.fw.basemodules.net.ResponseHandler;
import com.fw.basemodules.utils.CipherUtils;
import com.fw.basemodules.utils.EncodeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StatsPostThread extends Thread {
    final Context context;
    final String path;
    final Map params;
    final ReportCallback callback;

    StatsPostThread(Context context, String path, Map params, ReportCallback callback) {
        this.context = context;
        this.path = path;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            HttpRequest request = HttpRequest.create(context);
            request.setContentType("application/x-www-form-urlencoded");
            request.responseHandler = new ResponseHandler();
            request.setPath(path);
            if (this.params != null && params.size() > 0) {
                Set keySet = this.params.keySet();
                for (Object aKey : keySet) {
                    // Keys are cast to String, so a non-String key throws ClassCastException,
                    // which the outer catch turns into onFailure.
                    String key = (String) aKey;
                    Object val = params.get(aKey);
                    request.addParam(key, val);
                }
            }

            Pair playStore = new Pair("gp", AppUtils.isPlayStoreInstalled(context) ? 1 : 0);
            Pair facebook = new Pair("fb", AppUtils.isFacebookInstalled(context) ? 1 : 0);
            Pair version = new Pair("v", "1.0.0.5");
            // The integer division by 1000 turns milliseconds into seconds.
            Pair time = new Pair("t", System.currentTimeMillis() / 1000);
            List<Pair> list = new ArrayList<>();
            list.add(playStore);
            list.add(facebook);
            list.add(version);
            list.add(time);

            // The JSON field order follows this shuffled list, so it can differ from one request
            // to the next.
            Collections.shuffle(list);

            ext.net.json.JsonObject payload = new ext.net.json.JsonObject();
            for (Pair pair : list) {
                try {
                    payload.put((String) pair.first, pair.second);
                } catch (ext.net.json.JsonException ex) {
                    ex.printStackTrace();
                }
            }

            final String agf = EncodeUtils.encode(CipherUtils.encrypt(payload.toString(), 7).getBytes());
            request.addParam("agf", agf);
            ext.net.http.call.HttpCall resp = request.execute();
            // Only 200 to 299 counts as success; for example, a 304 or a 500 calls onFailure.
            if (resp.getCode() >= 200 && resp.getCode() < 300) {
                if (callback != null) {
                    callback.onSuccess();
                }
            } else {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure();
            }
        }
    }
}
