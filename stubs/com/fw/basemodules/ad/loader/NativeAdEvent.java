// Stand-in for com.fw.basemodules.ad.loader.NativeAdEvent of the maker's base SDK.
package com.fw.basemodules.ad.loader;

public class NativeAdEvent extends AdEvent {
}
