/*
 * Shows the list of languages the app offers. First it switches the app's resources to the
 * language the user saved earlier, or else to the device language. The saved choice lives in the
 * LanguagePref shared preferences under selectedlan and language. These are the same keys
 * MyListAdapter writes when a row is confirmed, so a confirmed choice takes effect the next time
 * this screen is created. The locale is applied before the layout is set, and the rows are built
 * from string resources after that, so row titles come out in the chosen language.
 */
package com.dratara.maps.navigation.route.finder.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.maps.navigation.route.finder.R;

import java.util.Locale;

public class LanguageActivity extends AppCompatActivity {

    private boolean isLangSelected;
    private String language;
    private SharedPreferences lanPreferences;
    String deviceLanguage;

    /**
     * Lowercases the code, builds a Locale from it with no country part, and writes it into the
     * current configuration. For example, "EN" becomes the locale for "en".
     */
    private void setAppLocale(String localeCode) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.setLocale(new Locale(localeCode.toLowerCase()));
        // Changes this Resources object in place, so lookups through it made afterwards resolve in
        // the new locale without recreating the activity.
        resources.updateConfiguration(config, dm);
    }

    @Override
    public void onBackPressed() {
        // Closes this screen without calling super, so only finish runs on back.
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same preference file and keys that MyListAdapter writes on confirmation. selectedlan
        // marks that a choice exists, and language holds its code.
        lanPreferences = getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        isLangSelected = lanPreferences.getBoolean("selectedlan", false);
        language = lanPreferences.getString("language", "");

        // The device's language code, used whenever no choice is saved.
        deviceLanguage = Locale.getDefault().getLanguage();

        // When a choice is saved, the result is the saved code either way, because the equal case
        // yields the same value. For example, saved fr on an en device gives fr. With no saved
        // choice the device code is used, so a de device gives de.
        String language_data;
        if (isLangSelected) {
            if (language.equals(deviceLanguage)) {
                language_data = deviceLanguage;
            } else {
                language_data = language;
            }
        } else {
            language_data = deviceLanguage;
        }

        // Must run before setContentView and the getString calls below, so the layout and the row
        // titles resolve against the new locale.
        setAppLocale(language_data);

        setContentView(R.layout.activity_language);

        // Each entry holds a title, the language's own name and the code saved on confirmation,
        // and array order is display order. The codes iw and in are the older ISO 639 forms for
        // Hebrew and Indonesian.
        MyListData[] myListData = new MyListData[]{
                new MyListData(getString(R.string.English), getString(R.string.English1), "en"),
                new MyListData(getString(R.string.Afrikaans), getString(R.string.Afrikaans1), "af"),
                new MyListData(getString(R.string.Arabic), getString(R.string.Arabic1), "ar"),
                new MyListData(getString(R.string.Bengali), getString(R.string.Bengali1), "bn"),
                new MyListData(getString(R.string.Bulgarian), getString(R.string.Bulgarian1), "bg"),
                new MyListData(getString(R.string.Catalan), getString(R.string.Catalan1), "ca"),
                new MyListData(getString(R.string.Chinese), getString(R.string.Chinese1), "zh"),
                new MyListData(getString(R.string.Czech), getString(R.string.Czech1), "cs"),
                new MyListData(getString(R.string.Danish), getString(R.string.Danish1), "da"),
                new MyListData(getString(R.string.Dutch), getString(R.string.Dutch1), "nl"),
                new MyListData(getString(R.string.Estonian), getString(R.string.Estonian1), "et"),
                new MyListData(getString(R.string.Finnish), getString(R.string.Finnish1), "fi"),
                new MyListData(getString(R.string.French), getString(R.string.French1), "fr"),
                new MyListData(getString(R.string.georgian), getString(R.string.georgian1), "ka"),
                new MyListData(getString(R.string.German), getString(R.string.German1), "de"),
                new MyListData(getString(R.string.Greek), getString(R.string.Greek1), "el"),
                new MyListData(getString(R.string.Gujarati), getString(R.string.Gujarati1), "gu"),
                new MyListData(getString(R.string.Hebrew), getString(R.string.Hebrew1), "iw"),
                new MyListData(getString(R.string.Hindi), getString(R.string.Hindi1), "hi"),
                new MyListData(getString(R.string.Hungarian), getString(R.string.Hungarian1), "hu"),
                new MyListData(getString(R.string.indonesian), getString(R.string.indonesian1), "in"),
                new MyListData(getString(R.string.irish), getString(R.string.irish1), "ga"),
                new MyListData(getString(R.string.Italian), getString(R.string.Italian1), "it"),
                new MyListData(getString(R.string.Japanese), getString(R.string.Japanese1), "ja"),
                new MyListData(getString(R.string.Kannada), getString(R.string.Kannada1), "kn"),
                new MyListData(getString(R.string.Kazakh), getString(R.string.Kazakh1), "kk"),
                new MyListData(getString(R.string.Khmer), getString(R.string.Khmer1), "km"),
                new MyListData(getString(R.string.Korean), getString(R.string.Korean1), "ko"),
                new MyListData(getString(R.string.Lao), getString(R.string.Lao1), "lo"),
                new MyListData(getString(R.string.Latin), getString(R.string.Latin1), "la"),
                new MyListData(getString(R.string.Latvian), getString(R.string.Latvian1), "lv"),
                new MyListData(getString(R.string.Lithuanian), getString(R.string.Lithuanian1), "lt"),
                new MyListData(getString(R.string.Malayalam), getString(R.string.Malayalam1), "ml"),
                new MyListData(getString(R.string.Mangolian), getString(R.string.Mangolian1), "mn"),
                new MyListData(getString(R.string.Marati), getString(R.string.Marati1), "mr"),
                new MyListData(getString(R.string.Nepali), getString(R.string.Nepali1), "ne"),
                new MyListData(getString(R.string.Norwegian), getString(R.string.Norwegian1), "no"),
                new MyListData(getString(R.string.Persian), getString(R.string.Persian1), "fa"),
                new MyListData(getString(R.string.Portuguese), getString(R.string.Portuguese1), "pt"),
                new MyListData(getString(R.string.Punjabi), getString(R.string.Punjabi1), "pa"),
                new MyListData(getString(R.string.Romanian), getString(R.string.Romanian1), "ro"),
                new MyListData(getString(R.string.Russian), getString(R.string.Russian1), "ru"),
                new MyListData(getString(R.string.Sinhala), getString(R.string.Sinhala1), "si"),
                new MyListData(getString(R.string.Slovak), getString(R.string.Slovak1), "sk"),
                new MyListData(getString(R.string.Slovenian), getString(R.string.Slovenian1), "sl"),
                new MyListData(getString(R.string.Somali), getString(R.string.Somali1), "so"),
                new MyListData(getString(R.string.Spanish), getString(R.string.Spanish1), "es"),
                new MyListData(getString(R.string.Swahili), getString(R.string.Swahili1), "sw"),
                new MyListData(getString(R.string.Swedish), getString(R.string.Swedish1), "sv"),
                new MyListData(getString(R.string.Tamil), getString(R.string.Tamil1), "ta"),
                new MyListData(getString(R.string.Telugu), getString(R.string.Telugu1), "te"),
                new MyListData(getString(R.string.Thai), getString(R.string.Thai1), "th"),
                new MyListData(getString(R.string.Turkish), getString(R.string.Turkish1), "tr"),
                new MyListData(getString(R.string.Urdu), getString(R.string.Urdu1), "ur"),
                new MyListData(getString(R.string.Vietnamese), getString(R.string.Vietnamese1), "vi"),
        };

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The adapter receives this activity so it can read preferences, build dialogs and start
        // the next screen.
        MyListAdapter adapter = new MyListAdapter(myListData, LanguageActivity.this);
        // A vertical LinearLayoutManager lays the rows out top to bottom in array order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

}
