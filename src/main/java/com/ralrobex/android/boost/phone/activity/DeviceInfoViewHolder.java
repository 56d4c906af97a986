/*
 * Holds one device-info card. The constructor finds the card's root, title and icon, then inflates
 * entryCount meta rows. It appends each row both to metaViews and to the root layout, in the same
 * order, so the adapter can fill row i from entry i. The rows are created only here; binding later
 * changes only their text.
 */
package com.ralrobex.android.boost.phone.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;

import java.util.ArrayList;
import java.util.List;

final class DeviceInfoViewHolder extends RecyclerView.ViewHolder {
    final DeviceInfoActivity activity;
    List metaViews = new ArrayList();
    LinearLayout itemRoot;
    TextView titleView;
    ImageView iconView;

    public DeviceInfoViewHolder(DeviceInfoActivity activity, View view, int entryCount) {
        super(view);
        this.activity = activity;
        this.itemRoot = (LinearLayout) view.findViewById(R.id.item_root);
        this.titleView = (TextView) this.itemRoot.findViewById(R.id.title);
        this.iconView = (ImageView) this.itemRoot.findViewById(R.id.icon);
        // With entryCount 0 the card has only its title and icon.
        for (int index = 0; index < entryCount; index++) {
            RelativeLayout relativeLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout
                    .device_info_list_item_meta, null);
            this.metaViews.add(relativeLayout);
            this.itemRoot.addView(relativeLayout);
        }
    }
}
