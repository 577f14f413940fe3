package com.dratara.maps.navigation.route.finder;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The language the user chose, kept under "language" in the "LanguagePref" preferences that the
 * screens read.
 */
public class LocaleHelper {
    private static final String SELECTED_LANGUAGE = "language";

    /** The saved language code, or the device language when none is saved. */
    public static String get_Language(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        return preferences.getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }

    /** Saves the code and returns a context whose resources use that locale. */
    public static Context setLocale(Context context, String language) {
        context.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE).edit()
                .putString(SELECTED_LANGUAGE, language).apply();
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}
