/*
 * Hosts a full-screen layout inflated from finish_fs_ad_layout, which its constructors add as a
 * child. It declares public view fields for the layout's parts, and holds a click listener and a
 * dialog flag set by callers.
 */
package com.ralrobex.android.boost.phone.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.fw.basemodules.view.RobotoTextView;

public class FinishFullScreenAd extends RelativeLayout {

    private Context context;
    public View layoutView;
    public LinearLayout buttonLayout;
    public ImageView iconImage;
    public ImageView bannerImage;
    public TextView titleText;
    public TextView descriptionText;
    public RobotoTextView actionText;
    public RelativeLayout contentLayout;
    public View coverView;
    private OnAdClickedListener adClickListener;

    public boolean showDialog;

    public FinishFullScreenAd(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public FinishFullScreenAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    /**
     * The four-argument View constructor exists only from API 21, hence the target annotation.
     */
    @TargetApi(21)
    public FinishFullScreenAd(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout();
    }
    public void setIsShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }
    private void inflateLayout() {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the inflated layout's own layout_ attributes are dropped. addView then
        // gives it RelativeLayout's default wrap_content parameters.
        layoutView = mInflater.inflate(R.layout.finish_fs_ad_layout, null, false);
        addView(layoutView);
    }

    public void setOnAdClickedListener(OnAdClickedListener listener) {
        adClickListener = listener;
    }
}
