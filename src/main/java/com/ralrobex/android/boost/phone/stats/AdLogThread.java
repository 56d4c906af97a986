/*
 * Background thread that reports one ad event. run picks a traffic source, builds a single JSON
 * entry from the AdInfo fields, wraps it in an array and sends it through StatsRequest. Callers
 * start it with start() so the work runs off the calling thread.
 */
package com.ralrobex.android.boost.phone.stats;

import android.content.Context;
import android.text.TextUtils;

import com.fw.basemodules.referrer.ReferrerHelper;
import com.fw.basemodules.stats.model.AdInfo;
import com.fw.basemodules.util.PreferenceHelper;

import ext.net.json.JsonArray;
import ext.net.json.JsonException;
import ext.net.json.JsonObject;

public final class AdLogThread extends Thread {
    final Context context;
    final AdInfo adInfo;

    public AdLogThread(Context context, AdInfo adInfo) {
        this.context = context;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        String source = PreferenceHelper.getInstance(this.context).getSource();
        // The stored source is preferred, and the referrer is used only when that value is null or
        // empty.
        if (TextUtils.isEmpty(source)) {
            source = ReferrerHelper.getReferrer(this.context);
        }
        JsonArray array = new JsonArray();
        try {
            JsonObject json = new JsonObject();
            json.put("logType", 1);
            json.put("placement", this.adInfo.placement);
            json.put("source", source);
            json.put("adType", this.adInfo.adType);
            json.put("count", 1);
            json.put("callToAction", this.adInfo.callToAction);
            // For example, slotGroup 2 and slotNumber 5 give "2-5". A slotIndex of 1 extends this
            // to "2-5-1", while a negative index leaves "2-5".
            String slotId = this.adInfo.slotGroup + "-" + this.adInfo.slotNumber;
            if (this.adInfo.slotIndex >= 0) {
                slotId = slotId + "-" + this.adInfo.slotIndex;
            }
            json.put("slotId", slotId);
            array.put(json);
        } catch (JsonException e) {
            e.printStackTrace();
        }
        // This runs even after a JsonException, in which case the entry was never added and an
        // empty array is sent.
        new StatsRequest(this.context, array).send();
    }
}
