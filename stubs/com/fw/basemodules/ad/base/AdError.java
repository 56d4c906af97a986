// Stand-in for com.fw.basemodules.ad.base.AdError of the maker's base SDK: an ad load failure.
package com.fw.basemodules.ad.base;

public class AdError {
}
