// Stand-in for com.fw.basemodules.ad.model.AdContainer of the maker's base SDK.
package com.fw.basemodules.ad.model;

import java.util.List;

public class AdContainer {
    public List items;
}
