// Stand-in for com.fw.basemodules.ad.model.AdResponse of the maker's base SDK.
package com.fw.basemodules.ad.model;

import java.util.List;

public class AdResponse {
    public List items;
}
