// Stand-in for com.fw.basemodules.ad.config.AdGroup of the maker's base SDK.
package com.fw.basemodules.ad.config;

import java.util.List;

public class AdGroup {
    public List nodes;
}
