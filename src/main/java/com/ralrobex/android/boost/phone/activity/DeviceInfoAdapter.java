/*
 * RecyclerView adapter over the activity's list of item groups. Each group becomes a card with a
 * title, an icon looked up by the group's key in iconMap, and one name/value row per entry. The
 * view type equals the position, so each position gets its own holder with exactly as many rows as
 * its group has entries. Holders are reused only for the same view type, so they are never shared
 * between groups of different sizes.
 */
package com.ralrobex.android.boost.phone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.bean.ItemGroup;
import com.ralrobex.android.boost.phone.bean.NameValuePair;

final class DeviceInfoAdapter extends RecyclerView.Adapter {
    final DeviceInfoActivity activity;

    DeviceInfoAdapter(DeviceInfoActivity deviceInfoActivity) {
        this.activity = deviceInfoActivity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DeviceInfoViewHolder deviceInfoViewHolder = (DeviceInfoViewHolder) holder;
        ItemGroup itemGroup = (ItemGroup) this.activity.items.get(i);
        deviceInfoViewHolder.titleView.setText(itemGroup.title);
        // Every group key needs an entry in iconMap; a missing key returns null, and unboxing that
        // null throws.
        deviceInfoViewHolder.iconView.setImageResource((Integer) this.activity.iconMap.get(itemGroup.key));
        // The row count here matches the group's entries because the holder was built from this
        // same position's group.
        for (i = 0; i < deviceInfoViewHolder.metaViews.size(); i++) {
            View view = (View) deviceInfoViewHolder.metaViews.get(i);
            NameValuePair nameValuePair = (NameValuePair) itemGroup.entries.get(i);
            TextView textView = (TextView) view.findViewById(R.id.name);
            TextView textView2 = (TextView) view.findViewById(R.id.value);
            textView.setText(nameValuePair.name);
            textView2.setText(nameValuePair.value);
        }
    }

    // Each position has its own view type, so the holder gets one meta row per entry of that group
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated with a null parent, so layout params from the layout's root element
        // are not applied.
        return new DeviceInfoViewHolder(this.activity, this.activity.getLayoutInflater().inflate(R.layout.device_info_list_item,
                null), ((ItemGroup) this.activity.items.get(viewType)).entries.size());
    }

    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public final int getItemCount() {
        return this.activity.items.size();
    }
}
