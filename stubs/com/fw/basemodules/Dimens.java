// Stand-in for com.fw.basemodules.Dimens, the maker's base SDK's dimension resource ids. They are read only while
// an ad is bound to an ad style view, which never happens here (no ad loads); the stand-in has no such resources.
package com.fw.basemodules;

public final class Dimens {
    public static int full_screen_ad_card_img_height;
    public static int full_screen_ad_card_img_width;
    public static int full_screen_ad_card_img_width_total;
    public static int margin_8;
    public static int margin_17;
    public static int margin_20;
    public static int margin_24;
    public static int margin_46;
}
