/*
 * Supplies the language settings list's rows from a copy of the given LanguageItem list. Each row
 * gets three click listeners, on the option area, the row and the checkbox. All three switch the
 * activity's selectedLocale to that row's language. The checkbox is checked only for the row whose
 * code matches the selected locale's language.
 */
package com.ralrobex.android.boost.phone.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;

import java.util.ArrayList;
import java.util.List;

final class LanguageAdapter extends BaseAdapter {
	private List items;

	final LanguageSettingsActivity activity;

	public LanguageAdapter(LanguageSettingsActivity languageSettingsActivity, List languageItems) {
		// The caller's list is copied, so later changes to it do not reach the adapter.
		items = new ArrayList();
		activity = languageSettingsActivity;
		if (items.size() > 0)
			items.clear();
		items.addAll(languageItems);
		notifyDataSetChanged();
	}

	@Override
	public final Object getItem(int position) {
		if (position < items.size())
			return items.get(position);
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View locView = convertView;
		final LanguageItem item = (LanguageItem) getItem(position);
		if (item != null) {
			// A fresh row is inflated on every call and convertView is not reused. For a position
			// past the end, convertView is returned unchanged.
			locView = activity.inflater.inflate(R.layout.languag_setting_list_item, parent, false);
			final CheckBox checkBox = (CheckBox) locView.findViewById(R.id.checkbox);
			locView.findViewById(R.id.option_layout).setOnClickListener(
					new LanguageOptionClickListener(this, checkBox, item));
			locView.setOnClickListener(new LanguageRowClickListener(this, checkBox, item));
			checkBox.setOnClickListener(new LanguageCheckClickListener(this, checkBox, item));
			final TextView titleTextView = (TextView) locView.findViewById(R.id.language_title);
			// The match ignores case, so a locale language "EN" checks the row with code "en".
			if ((activity.selectedLocale != null)
					&& (!TextUtils.isEmpty(activity.selectedLocale.getLanguage()))
					&& (activity.selectedLocale.getLanguage()
							.equalsIgnoreCase(item.languageCode))) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}
			titleTextView.setText(item.label);
		}

		return locView;
	}
}
