/*
 * Holds the views of one notification row and swaps the content background while a swipe selects
 * the row. The adapter shows or hides the blank, subtitle, time, action and guide icon views for
 * each kind of row.
 */
package com.ralrobex.android.boost.phone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;

import swipe.touch.helper.api.SwipeableViewHolder;

final class NotificationViewHolder extends RecyclerView.ViewHolder implements SwipeableViewHolder {
    /**
     * Shown only on the row at position 0.
     */
    View blankView;
    View contentLayout;
    TextView titleView;
    TextView subtitleView;
    TextView timeView;
    ImageView iconView;
    /**
     * Visible only on the ad row, where it holds the call-to-action text.
     */
    TextView actionView;
    /**
     * Visible only on the guide row.
     */
    View guideIconLayout;

    public NotificationViewHolder(View dataView) {
        super(dataView);
        blankView = dataView.findViewById(R.id.blank_view);
        contentLayout = dataView.findViewById(R.id.content_layout);
        titleView = (TextView) dataView.findViewById(R.id.title);
        subtitleView = (TextView) dataView.findViewById(R.id.subtitle);
        timeView = (TextView) dataView.findViewById(R.id.time);
        iconView = (ImageView) dataView.findViewById(R.id.app_icon);
        actionView = (TextView) dataView.findViewById(R.id.ad_action);
        guideIconLayout = dataView.findViewById(R.id.guide_icon_layout);
    }

    /**
     * Called when the swipe helper selects the row; corners_bg_p stays until onCleared puts the
     * normal item background back.
     */
    @Override
    public final void onSelected() {
        contentLayout.setBackgroundResource(R.drawable.corners_bg_p);
    }

    @Override
    public final void onCleared() {
        contentLayout.setBackgroundResource(R.drawable.notification_item_bg);
    }
}
