/*
 * Flips the guide screen's terms-accepted flag on each click and mirrors it in the check icon and
 * the start button. The button gets its normal background when the terms are accepted and a flat
 * disabled colour otherwise. GuideStartClickListener reads the same flag to decide whether
 * starting is allowed.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;
import android.widget.ImageView;

import com.ralrobex.android.boost.phone.R;

final class GuideCheckToggleListener
     implements View.OnClickListener{
	final ImageView checkIcon;
	final View button;
	final GuideActivity activity;

    GuideCheckToggleListener(GuideActivity guideactivity, ImageView imageview, View view){
        activity = guideactivity;
        checkIcon = imageview;
        button = view;
         
    }
  
    @Override
    public final void onClick(View v){
        activity.termsChecked = !activity.termsChecked;
        checkIcon.setImageResource(activity.termsChecked ? R.drawable.ic_guide_checkbox_selected : R.drawable.ic_guide_checkbox_normal);
        if(activity.termsChecked) {
              button.setBackgroundResource(R.drawable.guide_start_btn_bg);
        } else {
              button.setBackgroundColor(activity.getResources().getColor(R.color.guide_start_btn_color_disabled));
        }
    }
}
