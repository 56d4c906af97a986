// Stand-in for com.fw.basemodules.entity.AdPlacement of the maker's base SDK.
package com.fw.basemodules.entity;

public class AdPlacement {
}
