/*
 * Lets the user pick the app language from a list built from two parallel string arrays. It
 * preselects the saved locale, else the device locale when its language is listed, else English.
 * applySelectedLocale pushes the selected locale into the resource configuration, stores its
 * language and country in preferences, and restarts SettingsActivity flagged as changed. The
 * adapter receives this activity and the item list built here.
 */
package com.ralrobex.android.boost.phone.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.ralrobex.android.boost.phone.R;
import com.ralrobex.android.boost.phone.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageSettingsActivity extends BaseActivity {
    private Toolbar toolbar;

    private ListView languageList;

    private String[] countryNames;
    private String[] localeCodes;

    LanguageAdapter adapter;
    /**
     * Locale that applySelectedLocale applies; onCreate sets it before the adapter is created.
     */
    Locale selectedLocale;

    LayoutInflater inflater;

    // Applies the selected locale, stores it and reopens the settings screen
    void applySelectedLocale() {
        // Nothing happens while no locale is selected.
        if (selectedLocale != null) {
            if (selectedLocale != null) {
                Resources resources = getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = selectedLocale;
                resources.updateConfiguration(configuration, displayMetrics);
            }
            String language = selectedLocale.getLanguage();
            String country = selectedLocale.getCountry();
            // Preferences are written only for a non-empty language, and the country may be an
            // empty string. commit writes synchronously, so the value is stored before
            // SettingsActivity restarts.
            if (!TextUtils.isEmpty(language)) {
                try {
                    getSharedPreferences("mysecurity", 0).edit().putString("language_locale", language)
                            .putString("language_country", country).commit();
                } catch (Exception e) {
                }
            }
            Intent intent = new Intent(this, SettingsActivity.class);
            // CLEAR_TOP removes activities stacked above an existing SettingsActivity, and the
            // isLocaleChanged extra tells it the language changed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("isLocaleChanged", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_language_setting);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setupToolbar(this.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.actionbar_back);
        setTitle(getString(R.string.language));

        this.languageList = (ListView) findViewById(R.id.language_lv);

        countryNames = getResources().getStringArray(R.array.countries);
        localeCodes = getResources().getStringArray(R.array.language_locale);

        Locale savedLocale = AppUtils.getSavedLocale(this);
        Locale defaultLocale = AppUtils.getCurrentLocale(this);

        inflater = LayoutInflater.from(this);

        if (savedLocale == null) {
            boolean isSupported = false;
            // Only the language part is compared, ignoring case and country; a device language
            // missing from language_locale selects English.
            for (String supportedLocale : localeCodes) {
                if (supportedLocale.equalsIgnoreCase(defaultLocale.getLanguage())) {
                    isSupported = true;
                    break;
                }
            }
            selectedLocale = !isSupported ? Locale.ENGLISH : defaultLocale;
        } else {
            selectedLocale = savedLocale;
        }



        adapter = new LanguageAdapter(this, buildItems());
        languageList.setAdapter(adapter);

    }

    private List buildItems() {
        List items = new ArrayList();
        // Entries pair by index and the loop runs over localeCodes, so countries must have at
        // least as many entries or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < localeCodes.length; i++) {
            LanguageItem item = new LanguageItem(this);
            item.label = countryNames[i];
            item.languageCode = localeCodes[i];
            // Three display names get a fixed country code, for example Português gets BR; every
            // other item gets an empty country.
            if (countryNames[i].equalsIgnoreCase("Español")) {
                item.country = "ES";
            } else if (countryNames[i].equalsIgnoreCase("Português")) {
                item.country = "BR";
            } else if (countryNames[i].equalsIgnoreCase("हिन्दी")) {
                item.country = "IN";
            } else {
                item.country = "";
            }
            items.add(item);
        }
        return items;
    }

}
