/*
 * Holds one language choice: the display label, plus the code and country used to build a Locale.
 */
package com.ralrobex.android.boost.phone.activity;

final class LanguageItem {
	String label;

	String languageCode;

	String country;

	final LanguageSettingsActivity activity;

	LanguageItem(LanguageSettingsActivity languageSettingsActivity) {
		activity = languageSettingsActivity;
	}
}
