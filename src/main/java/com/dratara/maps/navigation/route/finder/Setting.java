/*
 * Settings screen built from the setting preference XML. onCreate first picks a locale from the
 * LanguagePref store and applies it, so the preference titles load in that language. It then
 * styles the status bar and wires the click and change listeners: the map type choice is copied as
 * an int into myPrefs, rate opens the store page, privacy and terms open a web page in a dialog
 * when online, and language opens LanguageActivity. Back simply finishes the screen.
 */
package com.dratara.maps.navigation.route.finder;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dratara.maps.navigation.route.finder.language.LanguageActivity;
import com.dratara.maps.navigation.route.finder.locationhistory.database.DatabaseHandler;

import java.util.Locale;

public class Setting extends PreferenceActivity {
    /**
     * Application context, set in onCreate; the language listener starts LanguageActivity from it.
     */
    Context context;
    String defaultLanguage;

    private boolean isLangSelected;
    private SharedPreferences lanPreferences;
    SharedPreferences app_Preferences;
    SharedPreferences app_Preferences1;
    String SELECTED_LANGUAGE1 = "language";
    String language = "";
    DatabaseHandler db;

    /**
     * Replaces the locale in the shared Resources configuration, so resources loaded after this
     * call resolve in that language. The code is lower-cased first, so "FR" and "fr" give the same
     * locale.
     */
    private void setAppLocale(String localeCode) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(localeCode.toLowerCase()));
        res.updateConfiguration(conf, dm);
    }

    /**
     * Shows url in a WebView inside an AlertDialog with a single Close button. The builder takes
     * the activity rather than the application context because a dialog needs an activity window.
     */
    public void alertDialog(final String url, final String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.this);
        builder.setTitle(title);
        WebView wv = new WebView(Setting.this);
        wv.loadUrl(url);
        wv.setWebViewClient(new WebViewClient() {
            // Loading each followed link in the same view and returning true keeps navigation
            // inside the dialog instead of handing the link to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        builder.setView(wv);
        builder.setNeutralButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // Back closes the settings screen, returning to the activity below it on the back stack.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lanPreferences = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        isLangSelected = lanPreferences.getBoolean("selectedlan", false);
        language = lanPreferences.getString("language", "");
        defaultLanguage = Locale.getDefault().getLanguage();
        // Resolves to the stored language when a choice was saved, and to the device language
        // otherwise. For example, selectedlan true, language "fr" and device "en" give "fr", while
        // selectedlan false gives "en" whatever is stored.
        String languageToLoad = (isLangSelected) ? (language.equals(defaultLanguage)) ? defaultLanguage : language : defaultLanguage; // your language
        // Must run before addPreferencesFromResource so the preference titles and summaries are
        // read in the chosen locale.
        setAppLocale(languageToLoad);

        // Any exception in this setup ends it without notice; listeners attached before the
        // failing step stay in place.
        try {

            context = getApplicationContext();
            app_Preferences = context.getSharedPreferences("myPrefs", MODE_PRIVATE);
            app_Preferences1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            addPreferencesFromResource(R.xml.setting);


            Window window = getWindow();
            // Drawing the system bar background and clearing translucency are both needed for
            // setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.statusbar));


            // The list entry values must be integer strings. Each value is parsed and stored as an
            // int under mapType in myPrefs, so "2" becomes 2; a non-numeric value makes parseInt
            // throw inside the listener.
            final ListPreference mapType = (ListPreference) findPreference("mapType");
            mapType.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    final SharedPreferences.Editor editor = app_Preferences.edit();
                    editor.putInt("mapType", Integer.parseInt(newValue.toString()));
                    editor.commit();
                    // Returning true also lets the ListPreference save the new value in the
                    // default preferences and update its shown selection.
                    return true;
                }
            });

            Preference app_rate = findPreference("rate");
            app_rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    try {
                        // The store link is built from this app's package name. If no app can
                        // handle the VIEW intent, a toast is shown instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName() + "")));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "No app can open the store page.", Toast.LENGTH_LONG).show();
                    }

                    return true;
                }
            });
            Preference privacy = findPreference("privacy");
            privacy.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    // The dialog opens only when Utils reports a connection; otherwise a toast
                    // asks the user to connect. Any exception while building the dialog is
                    // ignored.
                    if (Utils.isConnectingToInternet(getApplicationContext())) {
                        try {
                            String url = "https://policies.example/privacy-policy.html";
                            alertDialog(String.format(url), "Privacy Policy");
                        } catch (Exception e) {
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();

                    }
                    return true;
                }
            });
            Preference terms = findPreference("terms");
            terms.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    // Same flow as privacy, with the terms page and title.
                    if (Utils.isConnectingToInternet(getApplicationContext())) {
                        try {
                            String url = "http://policies.example/terms-and-conditions.html";
                            alertDialog(String.format(url), "Terms and Conditions");
                        } catch (Exception e) {
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();

                    }
                    return true;
                }
            });
            Preference language = findPreference("language");
            language.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Started from the application context, which is not an activity, so
                    // FLAG_ACTIVITY_NEW_TASK is required.
                    Intent i           = new Intent(context, LanguageActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);                    return true;
                }
            });
        } catch (Exception e) {
        }
    }

}
