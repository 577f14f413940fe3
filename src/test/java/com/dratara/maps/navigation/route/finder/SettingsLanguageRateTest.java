/*
 * Robolectric tests that drive the settings screen, the language picker and the rating screen
 * through their listeners and views, then check what each writes to shared preferences, which
 * activity it starts and which dialog or toast it shows. Every test builds fresh activities with
 * setup(), and the @Before resets two static fields so a rating or click count left by one test
 * cannot steer another. Language choices are read back from the "LanguagePref" file, and native
 * graphics mode lets savePng draw real pixels.
 */
package com.dratara.maps.navigation.route.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratara.maps.navigation.route.finder.language.LanguageActivity;
import com.dratara.maps.navigation.route.finder.language.MyListData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsLanguageRateTest {
    /**
     * The Robolectric application, whose shared preferences and system services are the ones the
     * activities under test use.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Static fields keep their values from one test to the next, so each test starts with no
     * rating and no counted clicks.
     */
    @Before
    public void noRatingYet() {
        RateMe.ratefinal = 0;
        Utils.clicks = 0;
    }

    private SharedPreferences languagePrefs() {
        return app.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
    }

    /**
     * Calls the preference's click listener directly, so no preference list has to be laid out; it
     * throws NullPointerException if the preference has no click listener.
     */
    private static void click(Preference preference) {
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    @Test
    public void settingsStoreTheMapTypeAndOpenRatingPagesAndLanguage() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        ListPreference mapType = (ListPreference) setting.findPreference("mapType");
        assertEquals("Satellite", mapType.getEntries()[1].toString());
        // Entry index 1 is labelled "Satellite"; picking the value at index 2 must be accepted and
        // stored as the int 2 under "mapType", where the default -1 would reveal a missing write.
        assertTrue(mapType.getOnPreferenceChangeListener().onPreferenceChange(mapType, mapType.getEntryValues()[2]));
        assertEquals(2, setting.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getInt("mapType", -1));

        click(setting.findPreference("rate"));
        // The rate preference starts an activity whose data URI is the app's store page.
        Intent store = shadowOf(setting).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.dratara.maps.navigation.route.finder",
                store.getData().toString());

        click(setting.findPreference("language"));
        // The language screen's start is read from the application's record of started activities.
        assertEquals(LanguageActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyAndTermsOpenTheirPageOnlineAndAToastOffline() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        click(setting.findPreference("privacy"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Privacy Policy", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        // A null active network makes the app see no connection, so terms shows a toast instead of
        // its dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(setting.findPreference("terms"));
        assertEquals("Please Connect to Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingALanguageAsksFirstThenSavesItAndRestartsInThatLocale() throws Exception {
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The picker's adapter holds 55 languages; savePng then writes
        // target/screens/languages.png.
        assertEquals(55, list.getAdapter().getItemCount());
        Screens.savePng(screen, "languages");

        // Tapping the second laid-out row asks before saving. In this dialog the positive button
        // leaves the choice unsaved, so "selectedlan" stays false.
        list.getChildAt(1).findViewById(R.id.relativeLayout).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to change the language to Afrikaans ?",
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(languagePrefs().getBoolean("selectedlan", false));

        // On the third row the negative button is the one that saves: it stores "ar", sets
        // "selectedlan" and restarts at WelcomeActivity.
        list.getChildAt(2).findViewById(R.id.relativeLayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(languagePrefs().getBoolean("selectedlan", false));
        assertEquals("ar", languagePrefs().getString("language", ""));
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), restart.getComponent().getClassName());

        // Both a WelcomeActivity built from the restart intent and a fresh LanguageActivity come
        // up in Arabic, so the saved language is applied whenever these screens are created.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, restart).setup().get();
        assertEquals("ar", welcome.getResources().getConfiguration().getLocales().get(0).getLanguage());
        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals("ar", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void languageListHighlightsTheSavedLanguageAndATapMovesTheHighlight() {
        // commit() writes synchronously, so the adapter built below already sees "fr" when it
        // binds its rows.
        languagePrefs().edit().putString("language", "fr").commit();
        LanguageActivity host = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(host));
        // A two-row adapter replaces the activity's own, so rows 0 and 1 are known: English and
        // French.
        list.setAdapter(new LanguageListAdapter(host, new MyListData[]{
                new MyListData("English", "English", "en"), new MyListData("French", "Français", "fr")}));
        // Idling lets the list lay out and bind both rows; findViewHolderForAdapterPosition
        // returns null for a row not yet bound.
        ShadowLooper.idleMainLooper();

        // The saved "fr" row gets lang_sele_bg and every other row item_bg_new.
        assertEquals(R.drawable.item_bg_new, background(list, 0));
        assertEquals(R.drawable.lang_sele_bg, background(list, 1));

        // This adapter saves on the tap itself, with no dialog, and moves the highlight to the
        // tapped row.
        list.getChildAt(0).findViewById(R.id.cell).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("en", languagePrefs().getString("language", ""));
        assertTrue(languagePrefs().getBoolean("selectedlan", false));
        assertEquals(R.drawable.lang_sele_bg, background(list, 0));
        assertEquals(R.drawable.item_bg_new, background(list, 1));
    }

    /**
     * Returns the resource id the cell's background drawable was built from, read through its
     * Robolectric shadow.
     */
    private static int background(RecyclerView list, int row) {
        return shadowOf(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cell).getBackground())
                .getCreatedFromResId();
    }

    @Test
    public void rateMeAsksForARatingThanksForALowOneAndSendsAHighOneToTheStore() {
        // With no stars, submit only asks for feedback by toast and keeps the screen open.
        RateMe noRating = Robolectric.buildActivity(RateMe.class).setup().get();
        noRating.findViewById(R.id.clean_now_uninstalled).performClick();
        assertEquals("Please give us your valuble feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(noRating.isFinishing());

        ((RatingBar) noRating.findViewById(R.id.ratingBar2)).setRating(3);
        // Three stars show the rate3 view; submitting then thanks the user and finishes.
        assertEquals(View.VISIBLE, noRating.findViewById(R.id.rate3).getVisibility());
        noRating.findViewById(R.id.clean_now_uninstalled).performClick();
        assertEquals("Thanks for your valuable feedback.We will look into this.", ShadowToast.getTextOfLatestToast());
        assertTrue(noRating.isFinishing());

        RateMe high = Robolectric.buildActivity(RateMe.class).setup().get();
        ((RatingBar) high.findViewById(R.id.ratingBar2)).setRating(5);
        // Five stars show rate4; submitting opens the store page and records "isRated" true in
        // "myPrefs".
        assertEquals(View.VISIBLE, high.findViewById(R.id.rate4).getVisibility());
        high.findViewById(R.id.clean_now_uninstalled).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.dratara.maps.navigation.route.finder",
                shadowOf(high).getNextStartedActivity().getData().toString());
        assertTrue(high.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("isRated", false));

        RateMe closed = Robolectric.buildActivity(RateMe.class).setup().get();
        ((RatingBar) closed.findViewById(R.id.ratingBar2)).setRating(2);
        closed.findViewById(R.id.closeUninstall_uninstalled).performClick();
        // The three-argument assertEquals compares as doubles with zero tolerance; after close
        // with two stars, ratefinal still reads 0.
        assertEquals(0, RateMe.ratefinal, 0);
        assertTrue(closed.isFinishing());
    }
}
