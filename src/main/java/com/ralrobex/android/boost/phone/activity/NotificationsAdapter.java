package com.ralrobex.android.boost.phone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.notification.aggregation.AggregationSettings;
import com.ralrobex.android.boost.phone.notification.aggregation.NotificationAggregator;
import com.ralrobex.android.boost.phone.notification.aggregation.NotificationItem;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.squareup.picasso.Picasso;
import com.fw.basemodules.ad.report.AdReporter;

import swipe.touch.helper.api.SwipeableAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the notification list, which mixes real notifications with a guide row and an ad row, each
 * marked by its key. onBindViewHolder styles each row by kind. A swipe removes the row, and for
 * real notifications also the stored notification, while keeping the activity's notificationCount
 * in step; the last swipe cancels aggregation and finishes cleaning instead. All kinds share one
 * layout, so every bind resets the optional views.
 */
final public class NotificationsAdapter extends RecyclerView.Adapter implements SwipeableAdapter {

    final NotificationsCleanActivity activity;
    /**
     * Raw list of NotificationItem. NotificationsLoadTask replaces its content, and the swipe and
     * click handlers remove from it by index.
     */
    List items = new ArrayList();
    
    public NotificationsAdapter(NotificationsCleanActivity activity){
        super();
        this.activity = activity;
    }
    
    public final void clearItems() {
        items.clear();
    }
    
    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }
    
    @Override
    public final void onItemSwiped(int position) {
        // position comes from the swipe helper and indexes items directly.
        final NotificationItem item = (NotificationItem) items.get(position);
        // Guide and ad entries are not real notifications
        if (item.key == null || (!item.key.equals("SSSS_GUIDE_ITEM_KEY") && !item.key.equals("SSSS_AD_ITEM_KEY"))) {
            // The last flag is false here, while a tap in NotificationItemClickListener passes
            // true.
            AggregationSettings.removeNotification(
                    activity,
                    item.packageName,
                    item.notificationId, 
                    item.notificationTag, 
                    item.time, 
                    false);
        }
        items.remove(position);
        notifyDataSetChanged();
        // Worked example: with a count of 2, the first swipe lowers it to 1; the next swipe
        // finishes cleaning without decrementing, so the count stays at 1.
        if (activity.notificationCount == 1) {
            NotificationAggregator.cancel(activity);
            activity.finishCleaning();
        } else {
            activity.notificationCount--;
        }
    }
  
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final NotificationViewHolder vh = (NotificationViewHolder) holder;
        // Only the first row shows blankView above its content.
        if (position == 0) {
            vh.blankView.setVisibility(View.VISIBLE);
        } else {
            vh.blankView.setVisibility(View.GONE);
        }
        NotificationItem item = (NotificationItem) items.get(position);
        if (item != null) {
            // Ad row: the texts, icon and call to action come from activity.nativeAd, which must
            // be set before an ad item is bound.
            if (item.key != null && item.key.equals("SSSS_AD_ITEM_KEY")) {
                vh.titleView.setSingleLine(true);
                vh.titleView.setText(activity.nativeAd.getAdTitle());
                vh.subtitleView.setText(R.string.ad);
                vh.subtitleView.setVisibility(View.VISIBLE);
                vh.timeView.setVisibility(View.GONE);
                Picasso.with(activity.getApplication())
                    .load(activity.nativeAd.getAdIcon().getUrl())
                    .into(vh.iconView, null);
                // Tagging the icon with the ad key makes the next real row bound to this holder
                // reload its package icon.
                vh.iconView.setTag("SSSS_AD_ITEM_KEY");
                vh.guideIconLayout.setVisibility(View.GONE);
                vh.actionView.setVisibility(View.VISIBLE);
                vh.actionView.setText(activity.nativeAd.getAdCallToAction());
                // The single native ad object moves to this row's content view, and the view it
                // was registered to before is released.
                activity.nativeAd.unregisterView();
                activity.nativeAd.registerViewForInteraction(vh.contentLayout);

                // Both reports are sent on every bind of the ad row, so binding it again after a
                // data change reports again.
                AdReporter.report(
                    activity, 
                    activity.nativeAd, 
                    activity.title, 
                    19, 
                    1);
                AdReporter.report(
                    activity, 
                    activity.nativeAd, 
                    activity.title, 
                    19);
            } else if (item.key != null && item.key.equals("SSSS_GUIDE_ITEM_KEY")) {
                // Guide row: the fixed guide message may wrap to two lines, and the guide icon
                // layout is shown.
                vh.titleView.setSingleLine(false);
                vh.titleView.setMaxLines(2);
                vh.titleView.setText(R.string.notification_guide_msg);
                vh.subtitleView.setVisibility(View.GONE);
                vh.timeView.setText(AppUtils.formatTime(item.time));
                vh.timeView.setVisibility(View.VISIBLE);
                vh.iconView.setImageResource(R.drawable.ic_notify_aggregation);
                vh.iconView.setTag("SSSS_GUIDE_ITEM_KEY");
                vh.guideIconLayout.setVisibility(View.VISIBLE);
                vh.actionView.setVisibility(View.GONE);
                // The guide row gets a GuideClickListener instead of the listener that opens a
                // notification.
                vh.contentLayout.setOnClickListener(new GuideClickListener(this));
            } else {
                vh.titleView.setSingleLine(true);
                vh.titleView.setText(item.title);
                vh.subtitleView.setText(item.text);
                vh.subtitleView.setVisibility(View.VISIBLE);
                vh.timeView.setText(AppUtils.formatTime(item.time));
                vh.timeView.setVisibility(View.VISIBLE);
                vh.guideIconLayout.setVisibility(View.GONE);
                vh.actionView.setVisibility(View.GONE);
                // Icons of real rows are tagged with the package name. A holder last used for the
                // same package skips the Picasso load, and one last used for the guide or ad row
                // always reloads.
                if (vh.iconView.getTag() == null || !vh.iconView.getTag().equals(item.packageName)) {
                    Picasso.with(activity.getApplication())
                        .load("pkg://" + item.packageName)
                        .noFade()
                        .into(vh.iconView, null);
                    vh.iconView.setTag(item.packageName);
                }
                // The listener captures this bind's position and item;
                // NotificationItemClickListener checks that position against the current list
                // size.
                vh.contentLayout.setOnClickListener(new NotificationItemClickListener(this, position, item));
            }
        }
    }
  
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup root, int viewType) {
        // The row is inflated without a parent, so the layout params on the XML root are not
        // applied.
        View dataView = View.inflate(root.getContext(), R.layout.notification_list_item, null);
        return new NotificationViewHolder(dataView);
    }
}
