// Stand-in for com.onemobile.adnetwork.utils.AppBaseInfo of the maker's ad network: what the app tells it.
package com.onemobile.adnetwork.utils;

public interface AppBaseInfo {
    String getTokenStr();
}
