// Stand-in for com.fw.basemodules.ad.model.AdError of the maker's base SDK: an ad request (its placement) and, on
// error, what came back.
package com.fw.basemodules.ad.model;

import java.util.List;

public class AdError {
    public String placementId;
    public List containers;
}
