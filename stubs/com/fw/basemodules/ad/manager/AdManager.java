// Stand-in for com.fw.basemodules.ad.manager.AdManager of the maker's base SDK: no ad ever loads. A load tells the
// listeners of that placement or slot that it failed; fetch and getAd find nothing.
package com.fw.basemodules.ad.manager;

import android.content.Context;

import com.fw.basemodules.ad.model.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManager {
    private static AdManager instance;
    private final Map<String, List<AdListener>> listeners = new HashMap<String, List<AdListener>>();
    private final Map<Integer, com.fw.basemodules.ad.loader.AdListener> slotListeners =
            new HashMap<Integer, com.fw.basemodules.ad.loader.AdListener>();

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public synchronized void registerListener(String placementId, AdListener listener) {
        List<AdListener> list = listeners.get(placementId);
        if (list == null) {
            list = new ArrayList<AdListener>();
            listeners.put(placementId, list);
        }
        list.add(listener);
    }

    public synchronized void unregisterListener(String placementId, AdListener listener) {
        List<AdListener> list = listeners.get(placementId);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void load(AdError item) {
        List<AdListener> list;
        synchronized (this) {
            list = listeners.containsKey(item.placementId)
                    ? new ArrayList<AdListener>(listeners.get(item.placementId)) : new ArrayList<AdListener>();
        }
        for (AdListener listener : list) {
            listener.onError(item);
        }
    }

    public AdEvent fetch(int timeout) {
        return null;
    }

    public synchronized void setAdListener(int position, com.fw.basemodules.ad.loader.AdListener listener) {
        slotListeners.put(position, listener);
    }

    public synchronized void removeListener(int position, com.fw.basemodules.ad.loader.AdListener listener) {
        slotListeners.remove(position);
    }

    public AdEvent getAd(int position) {
        return null;
    }

    public void loadAd(int position) {
        com.fw.basemodules.ad.loader.AdListener listener;
        synchronized (this) {
            listener = slotListeners.get(position);
        }
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    public void requestAd(int position) {
        loadAd(position);
    }
}
