// Stand-in for com.fw.basemodules.TrackCallback of the maker's base SDK: the ad tracker's callback; the tracker records nothing.
package com.fw.basemodules;

public class TrackCallback {
    final BaseModuleManager manager;

    public TrackCallback(BaseModuleManager manager) {
        this.manager = manager;
    }
}
