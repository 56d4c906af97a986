package com.ralrobex.android.boost.phone.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;

import java.util.List;

/**
 * Shows one row per LabelValue on the clean screen, with the label as the row title and the value
 * as its summary.
 */
final class CleanActivityFileListAdapter extends ArrayAdapter {

    final CleanActivity activity;
    final List items;

    CleanActivityFileListAdapter(CleanActivity activity, Context context, List items, List data) {
        // ArrayAdapter counts rows from the items list passed here, while getView reads rows from
        // data, so data needs an entry for every position in items.
        super(context, 0, items);
        this.activity = activity;
        this.items = data;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        LabelValue labelValue = (LabelValue) this.items.get(position);
        // A new row is inflated on each call without a parent view, and convertView is not reused.
        convertView = LayoutInflater.from(this.activity).inflate(R.layout.clean_list_item, null);
        ((TextView) convertView.findViewById(R.id.clean_files_title)).setText(labelValue.label);
        ((TextView) convertView.findViewById(R.id.clean_files_summary)).setText(labelValue.value);
        return convertView;
    }
}
