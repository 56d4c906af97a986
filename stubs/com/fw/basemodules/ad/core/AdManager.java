// Stand-in for com.fw.basemodules.ad.core.AdManager of the maker's base SDK: no ad ever loads; a load tells the
// slot's listeners that it failed, and no slot has a loaded ad.
package com.fw.basemodules.ad.core;

import android.content.Context;
import android.util.SparseArray;

import com.fw.basemodules.ad.base.AdError;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    private static AdManager instance;
    private final SparseArray<List<AdListener>> listeners = new SparseArray<List<AdListener>>();

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void addListener(int position, AdListener listener) {
        List<AdListener> list = listeners.get(position);
        if (list == null) {
            list = new ArrayList<AdListener>();
            listeners.put(position, list);
        }
        list.add(listener);
    }

    public void removeListener(int position, AdListener listener) {
        List<AdListener> list = listeners.get(position);
        if (list != null) {
            list.remove(listener);
        }
    }

    /** The loaded ad of the slot: none, as no ad loads. */
    public AdEvent getAdEvent(int position) {
        return null;
    }

    public void loadAd(int position) {
        List<AdListener> list = listeners.get(position);
        if (list != null) {
            for (AdListener listener : new ArrayList<AdListener>(list)) {
                listener.onAdError(new AdError());
            }
        }
    }

    public void releaseAd(int position) {
    }
}
