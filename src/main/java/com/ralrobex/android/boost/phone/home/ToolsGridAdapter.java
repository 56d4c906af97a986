/*
 * Turns a list of ToolItem entries into grid cells. The constructor copies the given list, so
 * later changes to the caller's list do not appear in the grid. getView inflates a cell, shows a
 * top spacer only in the first two positions, and applies the item's background, title, icon and
 * click listener.
 */
package com.ralrobex.android.boost.phone.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;

import java.util.ArrayList;
import java.util.List;

final class ToolsGridAdapter extends BaseAdapter {
    final ToolsFragment owner;
    private List items;

    public ToolsGridAdapter(ToolsFragment owner, List items) {
        super();
        this.items = new ArrayList();
        this.owner = owner;
        if (this.items != null && !this.items.isEmpty()) {
            this.items.clear();
        }
        // addAll throws NullPointerException if the list passed in is null.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new cell on every call and ignores convertView, so no recycled view can carry
        // over another item's state.
        View convertedView = LayoutInflater.from(owner.getActivity()).inflate(R.layout.main_tool_gridview_item, null);
        if(position == 0 || position == 1) {
            convertedView.findViewById(R.id.top_blank_view).setVisibility(View.VISIBLE);
        } else {
            convertedView.findViewById(R.id.top_blank_view).setVisibility(View.GONE);
        }
        LinearLayout toolBox = (LinearLayout) convertedView.findViewById(R.id.tool_item);
        TextView titleText = (TextView) convertedView.findViewById(R.id.tool_item_title);
        ImageView iconImage = (ImageView) convertedView.findViewById(R.id.tool_item_icon);
        ToolItem currentItem = (ToolItem) items.get(position);
        // setBackground needs API 16 (JELLY_BEAN), so older devices fall back to
        // setBackgroundResource.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            toolBox.setBackground(owner.getResources().getDrawable(currentItem.backgroundRes));
        } else {
            toolBox.setBackgroundResource(currentItem.backgroundRes);
        }
        if (currentItem != null) {
            titleText.setText(currentItem.title);
            iconImage.setImageResource(currentItem.iconRes);
        }
        toolBox.setOnClickListener(currentItem.clickListener);
        return convertedView;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int index) {
        return items.get(index);
    }

    public final long getItemId(int position) {
        // Every item reports id 0, so the id cannot tell entries apart and only the position
        // identifies an item.
        return 0;
    }
}
