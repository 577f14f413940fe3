/*
 * Tests for the splash activities. SpalshCodeNew reads remote config from the file named by the
 * "remoteconfig.source" system property, which remoteConfig() writes; depending on that config it
 * runs an ad path or goes straight to FirstPage. SpalshCode applies the saved locale and counts
 * launches, while Splash_Ad_Code shows an indicator and leaves when its timer fires. Before each
 * test the static isfirstadshown flags are reset, and afterwards the property is cleared, because
 * both outlive a single test. Time advances only when the test idles the main looper.
 */
package com.dratara.maps.navigation.route.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void resetSplashFlags() {
        // These flags are static, so a value set by an earlier test would otherwise change which
        // branch the next splash takes.
        SpalshCodeNew.isfirstadshown = false;
        SpalshCode.isfirstadshown = false;
        Splash_Ad_Code.isfirstadshown = false;
    }

    @After
    public void clearConfigSource() {
        // Clearing keeps a later test from reading this test's config file.
        System.clearProperty("remoteconfig.source");
    }

    /** Points the remote-config stand-in at a local source holding these properties. */
    static void remoteConfig(String properties) throws IOException {
        // The file is fully written and closed by the try block before the property points at it,
        // so the activity never reads a partial file.
        File file = File.createTempFile("remoteconfig", ".properties");
        file.deleteOnExit();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(properties);
        }
        System.setProperty("remoteconfig.source", file.getPath());
    }

    private static void assertOpened(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes the earliest start not yet read, so successive calls
        // check successive starts; it returns null, and this throws, when nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void adConfigStartsTheAdAndTimerAndWithNoFillMovesToTheHomeScreen() throws Exception {
        // With "yes", the size value ends up in the static native_ad_size, which the test reads
        // back.
        remoteConfig("isSplashAdShow=yes\nNative_Ad_Size=small\n");
        SpalshCodeNew activity = Robolectric.buildActivity(SpalshCodeNew.class).setup().get();
        // Runs the config and ad-load callbacks queued on the main looper.
        ShadowLooper.idleMainLooper();

        assertEquals("small", SpalshCodeNew.native_ad_size);
        // The ad path showed the loading animation and hid it when the load reported no fill.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_library1).getVisibility());
        assertOpened(activity, FirstPage.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherConfigValueOrAFailedFetchGoesStraightToTheHomeScreen() throws Exception {
        // With any value other than "yes", the loading view stays visible, yet the screen still
        // opens FirstPage.
        remoteConfig("isSplashAdShow=no\n");
        SpalshCodeNew activity = Robolectric.buildActivity(SpalshCodeNew.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_library1).getVisibility());
        assertOpened(activity, FirstPage.class);

        // A path to a missing file makes the fetch fail, and that failure must also lead home.
        System.setProperty("remoteconfig.source", new File("target/no-such-config.properties").getPath());
        SpalshCodeNew failed = Robolectric.buildActivity(SpalshCodeNew.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertOpened(failed, FirstPage.class);
        assertTrue(failed.isFinishing());
    }

    @Test
    public void backIsIgnoredAndComingBackFromTheBackgroundGoesHome() {
        // Created but never started, the splash ignores back.
        ActivityController<SpalshCodeNew> controller = Robolectric.buildActivity(SpalshCodeNew.class).create();
        SpalshCodeNew activity = controller.get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        controller.start().resume().pause().stop();
        ShadowLooper.idleMainLooper();
        // Through pause and stop nothing is started; only the restart opens FirstPage.
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.restart();
        assertOpened(activity, FirstPage.class);
    }

    @Test
    public void spalshCodeAppliesTheChosenLocaleCountsLaunchesAndGoesHome() {
        Context app = RuntimeEnvironment.getApplication();
        // Committed synchronously, so SpalshCode finds "fr" while it is being created.
        app.getSharedPreferences("LanguagePref", Context.MODE_PRIVATE).edit()
                .putBoolean("selectedlan", true).putString("language", "fr").commit();

        SpalshCode first = Robolectric.buildActivity(SpalshCode.class).setup().get();
        // The locale is already applied when setup() returns, before any idling.
        assertEquals("fr", first.getResources().getConfiguration().getLocales().get(0).getLanguage());
        ShadowLooper.idleMainLooper();
        assertOpened(first, FirstPage.class);

        Robolectric.buildActivity(SpalshCode.class).setup();
        // Prefs start empty in each test, and two launches leave the default-prefs "counter" at 2,
        // one per launch.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("counter", 0));
    }

    @Test
    public void splashAdCodeShowsTheIndicatorAndItsTimerHidesItAndGoesHome() {
        Splash_Ad_Code activity = Robolectric.buildActivity(Splash_Ad_Code.class).setup().get();
        AVLoadingIndicatorView indicator = activity.findViewById(R.id.avi_ad);
        // After 600 ms the indicator is visible and has a start time, but nothing has opened yet.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertNotEquals(-1, indicator.startTime);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // After 14800 ms more the timer has hidden the indicator and opened FirstPage, so it fires
        // after 600 ms and within 15400 ms of setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14800));
        assertEquals(View.GONE, indicator.getVisibility());
        assertOpened(activity, FirstPage.class);
    }

    @Test
    public void splashAdCodeOpenedAgainOrResumedAfterAPauseStillGoesHome() {
        Splash_Ad_Code first = Robolectric.buildActivity(Splash_Ad_Code.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14800));
        assertOpened(first, FirstPage.class);

        // A second instance, run with the static flags as the first left them, must still go home.
        Splash_Ad_Code again = Robolectric.buildActivity(Splash_Ad_Code.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14800));
        assertOpened(again, FirstPage.class);

        // A dialog over the splash pauses it without stopping it.
        ActivityController<Splash_Ad_Code> overlaid = Robolectric.buildActivity(Splash_Ad_Code.class).setup();
        // A pause followed by a resume without stop must not cancel the timer.
        overlaid.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(14800));
        assertOpened(overlaid.get(), FirstPage.class);

        // Back from the background: onRestart leaves, and the resume after it opens nothing more.
        ActivityController<Splash_Ad_Code> returned = Robolectric.buildActivity(Splash_Ad_Code.class).setup();
        // A full background cycle opens FirstPage from onRestart. The second read then proves that
        // the resume after it started nothing more.
        returned.pause().stop().restart().start().resume();
        assertOpened(returned.get(), FirstPage.class);
        assertNull(shadowOf(returned.get()).getNextStartedActivity());
    }

    @Test
    public void plainSplashScreensShowTheirLayouts() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        Activity newSplash = Robolectric.buildActivity(NewSpalsh.class).setup().get();
        // texts() collects only shown views with non-empty text, so both layouts must display
        // "Route Finder".
        assertTrue(Screens.texts(splash.getWindow().getDecorView()).contains("Route Finder"));
        assertTrue(Screens.texts(newSplash.getWindow().getDecorView()).contains("Route Finder"));
    }
}
