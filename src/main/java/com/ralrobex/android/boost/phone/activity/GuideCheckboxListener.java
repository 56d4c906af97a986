/*
 * Flips the guide activity's lockChecked flag on each click and swaps the check icon to match. It
 * does not touch the start button or any stored preference itself.
 */
package com.ralrobex.android.boost.phone.activity;

import android.view.View;
import android.widget.ImageView;

import com.ralrobex.android.boost.phone.R;

final class GuideCheckboxListener
     implements View.OnClickListener{
	final ImageView checkIcon;
	final GuideActivity activity;

    GuideCheckboxListener(GuideActivity guideactivity, ImageView icon){
    	
        activity = guideactivity;
        checkIcon = icon;
        
    }

    @Override
    public final void onClick(View v){
        activity.lockChecked = !activity.lockChecked;
        checkIcon.setImageResource(activity.lockChecked ? R.drawable.ic_guide_checkbox_selected : R.drawable.ic_guide_checkbox_normal);
    }
}
