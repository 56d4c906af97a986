/*
 * Checks that choices made on the settings screen carry over to screens built afterwards. A theme
 * tap recolours the toolbar of a freshly built about page, and a language picked in the language
 * list restarts settings in that language. Each activity is built and set up on its own, so the
 * only link between them is what the tapped handlers persist or pass along in intents.
 */
package com.ralrobex.android.boost.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import com.ralrobex.android.boost.phone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void themeColourChosenInSettingsIsTheOneANewPageApplies() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A new activity reads the theme when it is built, so the colour must already be stored
        // when this click returns.
        settings.findViewById(R.id.theme_romantic_pink).performClick();

        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        int toolbarColor = ((ColorDrawable) page.findViewById(R.id.toolbar).getBackground()).getColor();
        assertEquals(settings.getColor(R.color.romantic_pink), toolbarColor);
    }

    @Test
    public void languageSavedIsTheOneANewPageShows() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.language_item).performClick();
        // The language row opens its screen by intent, and reusing that intent keeps any extras
        // the row adds.
        Intent languageIntent = shadowOf(settings).getNextStartedActivity();

        LanguageSettingsActivity language = Robolectric.buildActivity(LanguageSettingsActivity.class, languageIntent)
                .setup().get();
        ListView list = language.findViewById(R.id.language_lv);
        // Turns the adapter's items into child views so that getChildAt finds a row to click.
        shadowOf(list).populateItems();
        list.getChildAt(1).performClick(); // Español
        Intent back = shadowOf(language).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), back.getComponent().getClassName());

        RuntimeEnvironment.setQualifiers("en"); // the device itself stays in English
        // The intent sent back is reused so the restarted settings screen sees what the language
        // screen put in it. The device locale is English, so the Spanish title can only come from
        // the app's own saved choice.
        SettingsActivity shown = Robolectric.buildActivity(SettingsActivity.class, back).setup().get();
        assertEquals("es", shown.getResources().getConfiguration().locale.getLanguage());
        assertEquals("Ajustes", shown.getTitle().toString());
    }
}
