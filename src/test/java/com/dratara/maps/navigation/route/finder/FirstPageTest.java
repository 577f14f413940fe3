/*
 * Checks FirstPage, the home screen. Each button starts its own screen, and the explore entries
 * set AdUntil's category fields before opening ListExplorePage. The service switch stores a flag
 * and starts or stops ServiceLocation, and an update check through FakeAppUpdateManager opens the
 * immediate flow only when an update is available. Each test builds a fresh page and reads what it
 * started from Robolectric's shadow activity, which queues started intents in order.
 */
package com.dratara.maps.navigation.route.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.dratara.maps.navigation.route.finder.explore.ListExplorePage;
import com.dratara.maps.navigation.route.finder.locationhistory.LocationHistory;
import com.dratara.maps.navigation.route.finder.locationhistory.ServiceLocation;
import com.dratara.maps.navigation.route.finder.places.PlacesActivity1;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstPageTest {

    /**
     * Clicks one entry and returns the class it started, taken from the next queued intent. If the
     * click started nothing, the intent is null and the call throws.
     */
    private static String opened(FirstPage page, int entry) {
        page.findViewById(entry).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        // Saves a screenshot of the page as built, before any click.
        Screens.savePng(page, "first-page");

        assertEquals(PlacesActivity1.class.getName(), opened(page, R.id.places));
        assertEquals(MapFragment.class.getName(), opened(page, R.id.mapbtn));
        assertEquals(LocationHistory.class.getName(), opened(page, R.id.locationhistory));
        assertEquals(Setting.class.getName(), opened(page, R.id.setting));
        assertEquals(RateMe.class.getName(), opened(page, R.id.rate3));

        // The remove-ads button also sends FromBtn true, which opened() would not check.
        page.findViewById(R.id.rem_ads).performClick();
        Intent removeAds = shadowOf(page).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), removeAds.getComponent().getClassName());
        assertTrue(removeAds.getBooleanExtra("FromBtn", false));
    }

    @Test
    public void exploreEntriesOpenTheExplorePageWithTheChosenCategory() {
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();

        assertEquals(ListExplorePage.class.getName(), opened(page, R.id.eat_drink));
        // The two entries leave different values, so each pair of assertions proves that its own
        // click set them.
        assertEquals(2, AdUntil.icn_id2);
        assertEquals("100", AdUntil.ex_cate.getId());

        assertEquals(ListExplorePage.class.getName(), opened(page, R.id.build_ex));
        assertEquals(6, AdUntil.icn_id2);
        assertEquals("900-9300", AdUntil.ex_cate.getId());
    }

    @Test
    public void theSwitchKeepsTheFlagAndStartsAndStopsTheHistoryService() {
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        CompoundButton serviceSwitch = page.findViewById(R.id.serviceon);

        // The first click turns the switch on, storing true under isserviceon in myPrefs and
        // starting the service. The second turns it off and stops it. Each getBoolean default is
        // the opposite of the expected value, so a missing key fails the test.
        serviceSwitch.performClick();
        assertTrue(page.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("isserviceon", false));
        assertEquals(ServiceLocation.class.getName(),
                shadowOf(page).getNextStartedService().getComponent().getClassName());

        serviceSwitch.performClick();
        assertFalse(page.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("isserviceon", true));
        assertEquals(ServiceLocation.class.getName(),
                shadowOf(page).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void anAvailableUpdateStartsTheFlowAndNoUpdateLeavesTheScreenAsItIs() {
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        FakeAppUpdateManager store = new FakeAppUpdateManager(page);
        // The fake replaces the page's manager after setup, so only the checks below go through
        // it.
        page.appUpdateManager = store;

        store.setUpdateNotAvailable();
        // ListenerDispatcher in mode 0 is the success listener that decides on the update flow.
        // Idling delivers the task's result to it.
        store.getAppUpdateInfo().addOnSuccessListener(new ListenerDispatcher(page, 0));
        ShadowLooper.idleMainLooper();
        assertFalse(store.isImmediateFlowVisible());

        // An update with available version code 2 must open the immediate flow.
        store.setUpdateAvailable(2);
        store.getAppUpdateInfo().addOnSuccessListener(new ListenerDispatcher(page, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(store.isImmediateFlowVisible());
    }
}
