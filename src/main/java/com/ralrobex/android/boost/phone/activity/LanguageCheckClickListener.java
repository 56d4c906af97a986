/*
 * Handles a tap on a language row's checkbox. If a non-empty selected language differs from this
 * item's code, it selects a new Locale built from the item's code and country, redraws the list
 * and applies the locale. Otherwise it keeps the box checked, so the current language cannot be
 * unchecked.
 */
package com.ralrobex.android.boost.phone.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import java.util.Locale;

final class LanguageCheckClickListener
    implements android.view.View.OnClickListener
{

    LanguageCheckClickListener(LanguageAdapter languageadapter, CheckBox checkbox, LanguageItem languageitem)
    {
        adapter = languageadapter;
        checkBox = checkbox;
        item = languageitem;
    }

    public void onClick(View view)
    {
        // A null or empty selected language counts as not different, so a tap then only re-checks
        // the box.
        boolean otherLanguage;
        if(adapter.activity.selectedLocale != null && !TextUtils.isEmpty(adapter.activity.selectedLocale.getLanguage()) && !adapter.activity.selectedLocale.getLanguage().equalsIgnoreCase(item.languageCode))
        {
            otherLanguage = true;
        } else
        {
            otherLanguage = false;
        }
        if(otherLanguage)
        {
            checkBox.setChecked(true);
            adapter.activity.selectedLocale = new Locale(item.languageCode, item.country);
            adapter.activity.adapter.notifyDataSetChanged();
            adapter.activity.applySelectedLocale();
        } else
        {
            // the tap unchecked the language that stays selected
            checkBox.setChecked(true);
        }
    }

    final CheckBox checkBox;
    final LanguageItem item;
    final LanguageAdapter adapter;
}
