/*
 * Builds the large files list's rows straight from the activity's largeFiles list, not from
 * ArrayAdapter's own storage. Each row shows the name, date, formatted size and an icon, and its
 * checkbox reflects membership in selectedFiles. The row's click, checkbox and long-click
 * listeners lead to selection toggling and to the single-file dialog.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;

public final class LargeFilesAdapter extends ArrayAdapter {
	final LargeFilesActivity activity;

	public LargeFilesAdapter(LargeFilesActivity largeFilesActivity, Context appContext) {
		super(appContext, R.layout.large_files_list_item);
		activity = largeFilesActivity;
	}

	@Override
	public final int getCount() {
		// getCount also switches the screen between the list and the empty layout. So every count
		// the list asks for, such as after notifyDataSetChanged, brings the header, list and
		// delete button back in step with the data.
		int largeFileSize = activity.largeFiles.size();
		if (largeFileSize == 0) {
			activity.headerLayout.setVisibility(View.GONE);
			activity.fileListView.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.deleteButton.setVisibility(View.GONE);
		} else {
			activity.headerLayout.setVisibility(View.VISIBLE);
			activity.fileListView.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
			activity.deleteButton.setVisibility(View.VISIBLE);
		}
		return largeFileSize;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View itemView = convertView;
		final LargeFileEntry largeFile = (LargeFileEntry) activity.largeFiles.get(position);
		ListItemHolder listItemHolder;
		if (convertView == null) {
			listItemHolder = new ListItemHolder();
			itemView = (LayoutInflater.from(activity).inflate(
					R.layout.large_files_list_item, parent, false));
			listItemHolder.titleView = ((TextView) itemView
					.findViewById(R.id.name));
			listItemHolder.sizeView = ((TextView) itemView
					.findViewById(R.id.size));
			listItemHolder.dateView = ((TextView) itemView
					.findViewById(R.id.time));
			listItemHolder.checkBox = ((CheckBox) itemView
					.findViewById(R.id.checkbox));
			listItemHolder.iconView = ((ImageView) itemView
					.findViewById(R.id.file_icon));
			listItemHolder.optionLayout = ((LinearLayout) itemView
					.findViewById(R.id.app_option_layout));
			listItemHolder.dividerView = itemView.findViewById(R.id.divider);
			itemView.setTag(listItemHolder);
		} else {
			// Recycled rows carry their ListItemHolder as a tag, which avoids repeating the
			// findViewById lookups.
			listItemHolder = (ListItemHolder) itemView.getTag();
		}
		if (largeFile != null) {
			listItemHolder.titleView.setText(largeFile.name);
			listItemHolder.dateView.setText(largeFile.date);

			// The icon's tag holds the path it was last loaded for, so a recycled row reloads its
			// icon only when it now shows a different file.
			if (listItemHolder.iconView.getTag() == null
					|| !listItemHolder.iconView.getTag().equals(largeFile.path)) {
				LargeFilesActivity.setFileIcon(listItemHolder.iconView,
						largeFile.path);
				listItemHolder.iconView.setTag(largeFile.path);
			}
			listItemHolder.sizeView.setText(AppUtils.formatSize(largeFile.size));

			listItemHolder.checkBox.setVisibility(View.VISIBLE);
			// The checked state is set on every bind, because a recycled row may still show an
			// earlier file's state.
			listItemHolder.checkBox.setChecked(activity.selectedFiles.contains(largeFile));
			listItemHolder.checkBox.setOnClickListener(new LargeFileCheckListener(this, largeFile));
			// The first row has no divider above it.
			listItemHolder.dividerView.setVisibility((position == 0) ? View.GONE : View.VISIBLE);
			itemView.setOnClickListener(new LargeFileRowClickListener(this, largeFile));
			itemView.setOnLongClickListener(new LargeFileLongClickListener(this, largeFile));
		}

		return itemView;
	}
}
