// Stand-in for com.fw.basemodules.BaseConfig of the maker's base SDK: the builder of the SDK's settings. It keeps
// the server host (the SDK's HTTP requests go there) and the listeners; the rest is not needed, as nothing is fetched.
package com.fw.basemodules;

public class BaseConfig {
    public String host;
    public ServerMessageListener serverMessageListener;
    public StrategyNotificationListener strategyNotificationListener;
    public AppsLockerListener appsLockerListener;
    public SmartLockListener smartLockListener;

    public BaseConfig setHost(String host) {
        this.host = host;
        return this;
    }

    public BaseConfig setAppKey(String appKey) {
        return this;
    }

    public BaseConfig setInitPath(String path) {
        return this;
    }

    public BaseConfig setStrategyPath(String path) {
        return this;
    }

    public BaseConfig setPushPath(String path) {
        return this;
    }

    public BaseConfig setExtraConfigPath(String path) {
        return this;
    }

    public BaseConfig setStatServer(String url, String id) {
        return this;
    }

    public BaseConfig build() {
        return this;
    }

    public void setServerMessageListener(ServerMessageListener listener) {
        this.serverMessageListener = listener;
    }

    public void setStrategyNotificationListener(StrategyNotificationListener listener) {
        this.strategyNotificationListener = listener;
    }

    public void setAppsLockerListener(AppsLockerListener listener) {
        this.appsLockerListener = listener;
    }

    public void setSmartLockListener(SmartLockListener listener) {
        this.smartLockListener = listener;
    }
}
