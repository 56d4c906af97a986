/*
 * Feeds BoostFinishEntry cards into the result screen's list. The constructor measures the screen
 * and some layout dimensions, then copies in the given entries. setItems replaces the whole list
 * and asks the list to redraw. getView inflates a fresh card for each drawable entry type, fills
 * it from the entry, and shows up to four app icons for type 6 entries; any other type gets an
 * empty placeholder view. The owning activity supplies the inflater used for each card.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class BoostFinishEntryAdapter extends BaseAdapter {

    final BoostFinishActivity activity;
    /**
     * The adapter keeps its own copy of the entries; setItems clears and refills it rather than
     * holding the caller's list.
     */
    List items = new ArrayList();
    private int topOffset;
    private int screenWidth;
    private int screenHeight;
    private int imageWidth;
    private int cardHeight;
    private int sideMargin;

    public BoostFinishEntryAdapter(BoostFinishActivity activity, List items) {
        this.activity = activity;
        this.screenWidth = this.activity.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = this.activity.getResources().getDisplayMetrics().heightPixels;
        // Full screen width less the image margin on both sides, e.g. a 1080 px screen with a 16
        // px margin gives 1048 px.
        this.imageWidth = this.screenWidth - this.activity.getResources().getDimensionPixelSize(R.dimen.clean_ad_image_margin) * 2;
        int statusBarHeight = AppUtils.getStatusBarHeight((Context) this.activity);
        int imageTopMargin = this.activity.getResources().getDimensionPixelSize(R.dimen.clean_ad_image_margin);
        int imageHeight = this.activity.getResources().getDimensionPixelSize(R.dimen.clean_ad_image_bottom_margin);
        int txtSize = this.activity.getResources().getDimensionPixelSize(R.dimen.margin_24);
        this.sideMargin = this.activity.getResources().getDimensionPixelSize(R.dimen.margin_20);
        // Integer arithmetic: the last term is the width scaled by 100/360, so a 1080 px wide
        // screen subtracts 300 px.
        this.cardHeight = this.screenHeight - statusBarHeight - (imageHeight + this.topOffset + txtSize) + imageTopMargin * 100 / 360 - this.screenWidth * 100 / 360;
        this.setItems(items);
    }

    /**
     * A null argument is ignored and leaves the current entries and the drawn list unchanged.
     * Otherwise the old entries are dropped before the new ones are added, and
     * notifyDataSetChanged redraws the list.
     */
    public final void setItems(List items) {
        if (items != null) {
            if (this.items.size() > 0) {
                this.items.clear();
            }
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    public final int getCount() {
        return this.items.size();
    }

    /**
     * A new view is built on every call and convertView is never reused, so each row gets its own
     * listener and icon slots.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        int layoutId = 0;
        BoostFinishEntry activeItem = (BoostFinishEntry) getItem(position);
        // Only types 0, 2, 3, 4, 6 and 8 are drawn; any other type gets an empty view.
        if (activeItem != null && (activeItem.type == 0 ||
                activeItem.type == 2 || activeItem.type == 3 ||
                activeItem.type == 4 || activeItem.type == 6 || activeItem.type == 8)) {

            convertView = this.activity.inflater.inflate(R.layout.boost_finish_entry_item_layout, parent, false);

            View blankView = convertView.findViewById(R.id.blank_view);
            View imageLayout = convertView.findViewById(R.id.image_layout);
            ImageView iconImage = (ImageView) convertView.findViewById(R.id.default_func_entry_icon);
            TextView titleText = (TextView) convertView.findViewById(R.id.default_func_entry_title);
            TextView summaryText = (TextView) convertView.findViewById(R.id.default_func_entry_summery);
            TextView mainButton = (TextView) convertView.findViewById(R.id.open_function_btn);

            imageLayout.setBackgroundColor(activeItem.backgroundColor);
            iconImage.setImageResource(activeItem.iconResId);
            titleText.setText(activeItem.title);
            mainButton.setText(activeItem.buttonText);
            // The blank spacer shows only above the first card, pushing the list down once.
            blankView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            summaryText.setText(activeItem.summary);

            // The icon row needs more than four packages, so a type 6 entry with four or fewer
            // shows no icons.
            if (activeItem.type == 6 && activeItem.appPackages != null && activeItem.appPackages.size() > 4) {
                convertView.findViewById(R.id.app_icons).setVisibility(View.VISIBLE);
                Iterator packageIterator = activeItem.appPackages.iterator();
                // counter runs from 1 to 4 and picks the slot: 1, 2 and 3 map to the first three
                // views and 4 falls to the default, the fourth view. The loop stops after four
                // icons. Because appPackages is a HashSet, which four packages appear follows the
                // set's iteration order.
                int counter = 1;
                while (packageIterator.hasNext() && counter < 5) {
                    String pkg = (String) packageIterator.next();
                    switch (counter) {
                        case 1:
                            layoutId = R.id.app_icon_1;
                            break;
                        case 2:
                            layoutId = R.id.app_icon_2;
                            break;
                        case 3:
                            layoutId = R.id.app_icon_3;
                            break;
                        default:
                            layoutId = R.id.app_icon_4;
                    }
                    Picasso.with(this.activity).load("pkg://" + pkg).into((ImageView) convertView.findViewById(layoutId), null);
                    counter++;
                }
            } else {
                convertView.findViewById(R.id.app_icons).setVisibility(View.GONE);
            }
            convertView.setOnClickListener(activeItem.clickListener);
        } else {
            // Undrawn types, and a null entry, get a bare View so the list still has a row at that
            // position.
            convertView = new View(this.activity);
        }
        return convertView;
    }

    public final long getItemId(int position) {
        return position;
    }

    public final Object getItem(int position) {
        // Returns null when the list is empty; on a non-empty list, an out-of-range position
        // throws from List.get.
        return this.items == null || this.items.size() <= 0 ? null : this.items.get(position);
    }
}
