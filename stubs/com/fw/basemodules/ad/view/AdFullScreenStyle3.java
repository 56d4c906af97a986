// Stand-in for com.fw.basemodules.ad.view.AdFullScreenStyle3 of the maker's base SDK: a full-screen ad layout
// whose parts the app finds and binds. No ad ever loads, so it stays empty.
package com.fw.basemodules.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fw.basemodules.view.RobotoTextView;
import com.fw.basemodules.view.ShimmerFrameLayout;

public class AdFullScreenStyle3 extends FrameLayout {
    public RelativeLayout rootLayout;
    public ImageView coverImage;
    public ImageView iconImage;
    public TextView titleText;
    public TextView summaryText;
    public RobotoTextView openButton;
    public ViewGroup imageLayout;
    public RelativeLayout adLayout;
    public ShimmerFrameLayout openShimmerLayout;
    public boolean delayedActionEnabled;
    public View imageBackground;
    public LinearLayout detailLayout;

    public AdFullScreenStyle3(Context context) {
        super(context);
    }

    public AdFullScreenStyle3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
