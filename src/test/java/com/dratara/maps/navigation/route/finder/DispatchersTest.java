/*
 * Checks that ListenerDispatcher, Consumable8Runnable and ContextDispatchRunnable each hand a
 * callback to the right screen or listener, chosen by the int passed with the target. Each test
 * builds a real activity under Robolectric and calls one dispatcher method directly. It then idles
 * the main looper so posted work runs, and checks the toasts, logs, shown offers or next started
 * activity. The subscription tests reuse SubscriptionTest's network switch and offer check, and
 * the map tap reuses the location and clock helpers from MapAndLocationTest and PlacesTest.
 */
package com.dratara.maps.navigation.route.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.android.billingclient.api.Purchase;
import com.here.sdk.mapview.MapView;
import com.here.sdk.search.Place;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.ump.FormError;
import s.m_2;

@RunWith(RobolectricTestRunner.class)
public class DispatchersTest {

    /** A subscription screen that connected while offline, so it shows no offers yet. */
    private static SubscriptionActivity offersMissing() {
        // The network is off only for setup and the first idle, so the screen connects with no
        // offers. Turning it back on afterwards lets a later query succeed, which is how the
        // runnable test proves that a runnable queried again.
        SubscriptionTest.online(false);
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SubscriptionTest.online(true);
        return screen;
    }

    @Test
    public void aConsentFailureReachesTheGatheringListener() {
        List<FormError> errors = new ArrayList<>();
        // The cast gives the method reference a target type. With mode 0 the failure goes straight
        // to that listener, and assertSame requires the very same FormError instance to arrive.
        FormError error = new FormError(1, "Consent information unavailable");
        new ListenerDispatcher((GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener) errors::add, 0)
                .onConsentInfoUpdateFailure(error);
        assertSame(error, errors.get(0));
    }

    @Test
    public void purchaseResultsOfEveryModeReachTheBillingScreen() throws Exception {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // An unacknowledged purchase of the yearly product, which the screen answers with the
        // restart toast.
        Purchase yearly = new Purchase("{\"productIds\":[\"1year_removeads\"],\"purchaseToken\":\"t1\",\"acknowledged\":false}");

        // Mode 1 delivers through onPurchasesUpdated and mode 0 through forwardPurchases, each
        // with an m_2 built from 0 and an empty string. Both paths must end in the same toast.
        new ListenerDispatcher(screen, 1).onPurchasesUpdated(new m_2(0, ""), Collections.singletonList(yearly));
        ShadowLooper.idleMainLooper();
        assertEquals("Restarting App.", ShadowToast.getTextOfLatestToast());
        // Resetting means the second assertion cannot pass on the toast left by the first call.
        ShadowToast.reset();

        new ListenerDispatcher(screen, 0).forwardPurchases(new m_2(0, ""), Collections.singletonList(yearly));
        ShadowLooper.idleMainLooper();
        assertEquals("Restarting App.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSetupAndReconnectRunnablesQueryTheOffers() {
        SubscriptionActivity screen = offersMissing();
        // Each runnable gets its own freshly built offline screen, so offers shown afterwards can
        // only come from that runnable's query.
        new Consumable8Runnable(screen, 0).run();
        ShadowLooper.idleMainLooper();
        assertTrue(SubscriptionTest.offersShown(screen));

        SubscriptionActivity other = offersMissing();
        new ContextDispatchRunnable(other, 0).run();
        ShadowLooper.idleMainLooper();
        assertTrue(SubscriptionTest.offersShown(other));
    }

    @Test
    public void theContextRunnableInitializesTheAdsSdk() {
        ShadowLog.clear();
        // With the application as target and mode 1 the runnable sets up the ads SDK. The check
        // only needs at least one line under the Ads tag, so the exact number of lines logged
        // doesn't matter.
        new ContextDispatchRunnable(RuntimeEnvironment.getApplication(), 1).run();
        assertTrue(ShadowLog.getLogsForTag("Ads").size() >= 1);
    }

    @Test
    public void aMapTapReachesTheMapScreensMarkerPicking() {
        // Background tasks run on the calling thread, so the screen's search finishes inside the
        // idles below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AdUntil.web = "cafe";
        android.location.LocationManager host = MapAndLocationTest.locationHost();
        ListMapActivity screen = Robolectric.buildActivity(ListMapActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MapAndLocationTest.fix(host, 48.1372, 11.5755);
        // One second of frame-sized steps lets the results and their markers arrive before the
        // first result is read.
        PlacesTest.idle(1000);

        MapView map = screen.findViewById(R.id.map_view);
        Place first = screen.s_ResultList.get(0);
        // The first result's coordinates are converted to view pixels, so marker picking at that
        // point should find that place and open it with its title as the name extra.
        new ListenerDispatcher(screen, 0).onTap(map.geoToViewCoordinates(first.getGeoCoordinates()));
        assertEquals(first.getTitle(), shadowOf(screen).getNextStartedActivity().getStringExtra("name"));
    }
}
