// Stand-in for com.fw.basemodules.BaseModuleManager of the maker's base SDK: holds the application and the config.
// It fetches nothing; deliver() is the one way a server message reaches the app's listener.
package com.fw.basemodules;

import android.app.Application;
import android.content.Context;

import com.fw.basemodules.data.model.ServerMessage;
import com.onemobile.adnetwork.utils.AppBaseInfo;

public class BaseModuleManager {
    private static BaseModuleManager instance;

    public BaseConfig config;
    public Context context;

    private BaseModuleManager(Application application) {
        this.context = application;
    }

    public static synchronized BaseModuleManager getInstance(Application application) {
        if (instance == null) {
            instance = new BaseModuleManager(application);
        }
        return instance;
    }

    public AppBaseInfo getAppBaseInfo() {
        return context instanceof AppBaseInfo ? (AppBaseInfo) context : null;
    }

    public void initModules() {
    }

    /** Hands a server message to the listener set on the config. */
    public void deliver(ServerMessage message) {
        if (config != null && config.serverMessageListener != null) {
            config.serverMessageListener.onServerMessage(message);
        }
    }
}
