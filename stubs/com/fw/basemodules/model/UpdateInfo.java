// Stand-in for com.fw.basemodules.model.UpdateInfo of the maker's base SDK: a newer version offered by the server.
package com.fw.basemodules.model;

public class UpdateInfo {
    public int versionCode;
    public String versionName;
    public String url;
    public String fileSize;
    public String updateTime;
    public String whatsNew;
    public boolean forceUpdate;
}
