/*
 * Robolectric tests of WelcomeActivity's launch paths, its terms and privacy links, and the ads
 * start-up after consent. The first-launch flag lives in the "moreapps" preferences under
 * "isFirst". setFirstLaunch writes it before an activity is built, because setup() runs onCreate
 * and that is where the flag decides which path runs. Tests observe results through shadows: the
 * next started activity, the latest dialog or toast, and log entries tagged "Ads".
 */
package com.dratara.maps.navigation.route.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.google.android.ump.FormError;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelcomeActivityTest {

    /**
     * Uses commit, which writes synchronously, so the value is stored before the activity under
     * test reads it. A test that never calls this starts with no key, and the activity then takes
     * the first-launch path.
     */
    private static void setFirstLaunch(boolean first) {
        RuntimeEnvironment.getApplication().getSharedPreferences("moreapps", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirst", first).commit();
    }

    @Test
    public void firstLaunchShowsTermsAndNextStoresTheFlagAndOpensTheSplash() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.terms).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("Next"));
        // On a first launch nothing is started until Next is tapped, so no intent has been
        // recorded yet.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        Screens.savePng(activity, "welcome-first-launch");

        activity.findViewById(R.id.btn_next).performClick();

        // The default of true makes a missing key fail the check, so this passes only if the click
        // stored false.
        assertFalse(activity.getSharedPreferences("moreapps", Context.MODE_PRIVATE).getBoolean("isFirst", true));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The click then starts SpalshCodeNew, read from the component of the recorded intent.
        assertEquals(SpalshCodeNew.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterLaunchHidesTheTermsShowsLoadingAndOpensTheSplash() throws Exception {
        setFirstLaunch(false);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.terms).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        Screens.savePng(activity, "welcome-later-launch");
        // Here the activity moves on to SpalshCodeNew during setup by itself, with no click.
        assertEquals(SpalshCodeNew.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsAndPrivacyOpenTheirPageOnlineAndAskForAConnectionOffline() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        activity.findViewById(R.id.terms_and_conditions).performClick();
        // The first click runs with Robolectric's default active network, so the terms page opens
        // as a dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is found through AppCompat's alertTitle id because the dialog is an androidx
        // AlertDialog.
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Terms and Conditions", title.getText().toString());
        dialog.dismiss();

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline for the next click.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Clearing the latest-dialog record lets the null check below prove that the offline click
        // opened no dialog, rather than finding the terms dialog from before.
        ShadowDialog.reset();
        activity.findViewById(R.id.privacy2).performClick();
        assertEquals("Please Connect to Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void consentResultsReachTheScreenAndTheAdsSdkIsInitializedOnce() throws Exception {
        // The Application starts the SDK on its own thread first; wait for it, then count anew.
        long deadline = System.currentTimeMillis() + 5000;
        while (ShadowLog.getLogsForTag("Ads").isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // Dropping these entries means the count at the end covers only initialize calls made by
        // the activity and by the consent callback.
        ShadowLog.clear();

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs work posted during setup, such as the completion callback that MobileAds.initialize
        // posts.
        ShadowLooper.idleMainLooper();
        // Delivers a consent result that carries a form error, the path taken when the form could
        // not be shown.
        new ListenerDispatcher(activity, 0).consentGatheringComplete(new FormError(2, "Consent form unavailable"));
        ShadowLooper.idleMainLooper();

        // MobileAds.initialize logs one "Ads" line per call, so exactly one entry means the
        // activity start and the consent callback together initialized the SDK a single time.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }
}
