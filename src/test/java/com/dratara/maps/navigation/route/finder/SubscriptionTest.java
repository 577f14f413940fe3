/*
 * Tests for the subscription screen. open() builds it with the "FromBtn" extra and idles so its
 * connection and offer query finish, and offersShown() treats a visible offer panel with retry
 * gone as success. online() sets the connectivity state, which decides whether the query fills the
 * offers or shows retry. Purchase results are delivered by calling
 * ListenerDispatcher.onPurchasesUpdated directly with purchases built by paidFor(). Reconnection
 * is driven by running Consumable8Runnable and stepping the clock.
 */
package com.dratara.maps.navigation.route.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import s.m_2;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubscriptionTest {

    /**
     * "FromBtn" true makes close only finish the screen; false makes leaving it open FirstPage, as
     * the close test shows.
     */
    private static SubscriptionActivity open(boolean fromButton) {
        Intent intent = new Intent().putExtra("FromBtn", fromButton);
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class, intent).setup().get();
        // Idling lets the asynchronous connection and query callbacks reach the views before the
        // test reads them.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static String text(SubscriptionActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * A null active network reads as offline, and a connected Wi-Fi network as online.
     */
    static void online(boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** A purchase the store signed for the given plan, not yet acknowledged: paid, set by the test. */
    private static Purchase paidFor(String productId) throws Exception {
        // The JSON holds one product id, a token built from that id and "acknowledged" false.
        return new Purchase("{\"productIds\":[\"" + productId + "\"],\"purchaseToken\":\"token-" + productId
                + "\",\"acknowledged\":false}");
    }

    /**
     * Both conditions are needed, since a failed query hides the offers and shows retry instead.
     */
    static boolean offersShown(SubscriptionActivity screen) {
        return screen.findViewById(R.id.full_lay).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.retry).getVisibility() == View.GONE;
    }

    @Test
    public void theScreenConnectsAndFillsTheThreeOffers() throws Exception {
        SubscriptionActivity screen = open(true);
        assertTrue(offersShown(screen));
        // Each plan's offer label and price come from the query result: $7.99 for one plan, $11.99
        // for another and $1.99 monthly.
        assertEquals("35% OFF", text(screen, R.id.offer_text));
        assertEquals("Buy - $7.99", text(screen, R.id.buy_text));
        assertEquals("50% OFF", text(screen, R.id.offer_text2));
        assertEquals("Buy - $11.99", text(screen, R.id.buy_text2));
        assertEquals("5%", text(screen, R.id.mon_off));
        assertEquals("$1.99", text(screen, R.id.mon_btn));
        Screens.savePng(screen, "subscription");
    }

    @Test
    public void aPlanTapLaunchesItsPurchaseFlowWhichLeavesTheAppUnpaid() {
        SubscriptionActivity screen = open(true);
        // Tapping either plan starts a purchase flow that opens no activity, shows no toast and
        // leaves the screen open.
        screen.findViewById(R.id.one_year).performClick();
        screen.findViewById(R.id.one_month).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void onlyAnAcknowledgedPurchaseOfTheSelectedPlanRestartsTheApp() throws Exception {
        SubscriptionActivity screen = open(true);
        // Selects six months, so only a purchase of "6months_removeads" counts.
        screen.findViewById(R.id.six_months).performClick();
        ShadowLooper.idleMainLooper();

        // A purchase of a different plan than the one selected must not restart the app.
        new ListenerDispatcher(screen, 0).onPurchasesUpdated(new m_2(0, ""),
                Collections.singletonList(paidFor("1year_removeads")));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(screen).getNextStartedActivity());

        new ListenerDispatcher(screen, 0).onPurchasesUpdated(new m_2(0, ""),
                Collections.singletonList(paidFor("6months_removeads")));
        ShadowLooper.idleMainLooper();
        // A purchase of the selected plan shows the restart toast and starts WelcomeActivity.
        assertEquals("Restarting App.", ShadowToast.getTextOfLatestToast());
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyQueryShowsRetryAndRetryQueriesAgain() {
        // Offline at open, the query comes back empty, so the offers are hidden and retry is
        // shown.
        online(false);
        SubscriptionActivity screen = open(true);
        assertEquals(View.GONE, screen.findViewById(R.id.full_lay).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.retry).getVisibility());

        online(true);
        // With the network back, retry queries again and fills the offers.
        screen.findViewById(R.id.retry).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(offersShown(screen));
        assertEquals("Buy - $11.99", text(screen, R.id.buy_text2));
    }

    @Test
    public void aDisconnectReconnectsAfterADelayThatGrows() {
        online(false);
        SubscriptionActivity screen = open(true);
        online(true);

        // One reconnect step: the offers are still hidden after 990 ms and shown 20 ms later, so
        // this delay is about 1000 ms.
        new Consumable8Runnable(screen, 1).run();
        PlacesTest.idle(990);
        assertFalse(offersShown(screen));
        PlacesTest.idle(20);
        assertTrue(offersShown(screen));

        online(false);
        // Offline again, the next step's effect comes about 2000 ms later: offers still shown at
        // 1990 ms and hidden 20 ms after, so the delay has doubled.
        new Consumable8Runnable(screen, 1).run();
        PlacesTest.idle(1990);
        assertTrue(offersShown(screen));
        PlacesTest.idle(20);
        assertFalse(offersShown(screen));
    }

    @Test
    public void closeContinueAndBackFinishFromAButtonAndGoHomeOtherwise() {
        SubscriptionActivity fromButton = open(true);
        // Opened from a button, close finishes without starting anything.
        fromButton.findViewById(R.id.close).performClick();
        assertTrue(fromButton.isFinishing());
        assertNull(shadowOf(fromButton).getNextStartedActivity());

        SubscriptionActivity firstLaunch = open(false);
        // On the first-launch path, continue and back both finish and open FirstPage.
        firstLaunch.findViewById(R.id.conti_ads).performClick();
        assertTrue(firstLaunch.isFinishing());
        assertEquals(FirstPage.class.getName(),
                shadowOf(firstLaunch).getNextStartedActivity().getComponent().getClassName());

        SubscriptionActivity back = open(false);
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(FirstPage.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
    }

    private static String shownPage(AlertDialog dialog) {
        // The dialog's custom panel holds the WebView as its first child, and its shadow reports
        // the last URL loaded.
        WebView page = (WebView) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void privacyAndTermsOpenTheirPageOnlineAndAToastOffline() {
        SubscriptionActivity screen = open(true);
        // Terms and privacy each open a titled dialog whose WebView loads that page.
        screen.findViewById(R.id.terms_sub).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Terms and Conditions", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("http://cdn.example/legal/terms-and-conditions.html", shownPage(dialog));
        screen.findViewById(R.id.privacy_sub).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Privacy Policy", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("https://policies.example/privacy-policy.html", shownPage(dialog));

        // Offline, the privacy button shows a toast instead of a dialog.
        online(false);
        screen.findViewById(R.id.privacy_sub).performClick();
        assertEquals("Please Connect to Internet", ShadowToast.getTextOfLatestToast());
    }
}
