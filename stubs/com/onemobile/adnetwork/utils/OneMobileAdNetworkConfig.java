// Stand-in for com.onemobile.adnetwork.utils.OneMobileAdNetworkConfig of the maker's ad network: no ad is
// requested, so its server addresses are not needed.
package com.onemobile.adnetwork.utils;

public final class OneMobileAdNetworkConfig {
    public static void setupUrl(String adUrl, String statUrl) {
    }
}
