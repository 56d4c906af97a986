// Stand-in for com.fw.basemodules.ViewIds, the maker's base SDK's view ids inside its ad style views. They are read
// only while an ad is bound, which never happens here (no ad loads).
package com.fw.basemodules;

public final class ViewIds {
    public static final int root_layout = 0x0f0a0001;
    public static final int image1 = 0x0f0a0002;
    public static final int image_bg = 0x0f0a0003;
    public static final int background = 0x0f0a0004;
    public static final int ad_icon = 0x0f0a0005;
    public static final int title = 0x0f0a0006;
    public static final int summary = 0x0f0a0007;
    public static final int ad_open = 0x0f0a0008;
    public static final int image_layout = 0x0f0a0009;
    public static final int ad_detail = 0x0f0a000a;
    public static final int ad_layout = 0x0f0a000b;
    public static final int ad_open_layout = 0x0f0a000c;
    public static final int ad_tag = 0x0f0a000d;
    public static final int card_bg_layout = 0x0f0a000e;
    public static final int card_bg = 0x0f0a000f;
}
