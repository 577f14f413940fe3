/*
 * Tests the places flow: the category grid, the map-and-list screen that searches around a fix,
 * and the details screen. It also supplies idle, touch, shownAddress and message to the other test
 * classes. Background tasks run inline before each test, and remote config is cleared after each
 * one, so the ad-first path applies only in the test that installs it. openListMap sets AdUntil's
 * fields, builds ListMapActivity, sends a fix at Marienplatz and lets a second pass, after which
 * the results, list rows and markers are in place. Map taps and long presses go through touch, so
 * the map gets a real down and up at one point.
 */
package com.dratara.maps.navigation.route.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dratara.maps.navigation.route.finder.places.PlacesActivity1;
import com.dratara.maps.navigation.route.finder.places.PlacesDetailsActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.here.sdk.core.Point2D;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapView;
import com.here.sdk.search.Place;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlacesTest {

    @Before
    public void runBackgroundTasksInline() {
        // A search started by the screen then finishes inside the idle calls that follow.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void forgetRemoteConfig() {
        // The ad test sets both the static config and the source property. Clearing them keeps
        // that config from reaching later tests.
        SpalshCodeNew.mFirebaseRemoteConfig = null;
        System.clearProperty("remoteconfig.source");
    }

    /** Lets the clock run on in frame-sized steps, so chained frames and delayed tasks all happen. */
    static void idle(long millis) {
        // Steps of at most 16 ms act like frames. For 40 ms it idles 16, 16 and then 8, so work
        // posted during one step runs in a later step and is not jumped over by one long idle.
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - passed)));
        }
    }

    static void touch(View view, Point2D at, long holdMillis) {
        // Both events share one down time, as a single gesture must. The hold between them decides
        // whether the map sees a tap or a long press: the tests below use 50 ms for taps and 700
        // ms for a long press.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, (float) at.x, (float) at.y, 0));
        idle(holdMillis);
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                (float) at.x, (float) at.y, 0));
        // The 400 ms after release give the map time to report the gesture before callers look for
        // intents or dialogs.
        idle(400);
    }

    /** The address the details screen shows when started with this intent. */
    static String shownAddress(Intent details) {
        PlacesDetailsActivity shown = Robolectric.buildActivity(PlacesDetailsActivity.class, details).setup().get();
        return ((TextView) shown.findViewById(R.id.tv_address)).getText().toString();
    }

    static String message(AlertDialog dialog) {
        // An AlertDialog puts its message text in this built-in view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Opens the map and list of a category with the user at Marienplatz, Munich. */
    private static ListMapActivity openListMap(String searchWord) {
        // Set before the screen is built, the same fields a grid tap fills in (see the item 8
        // test).
        AdUntil.icn_id2 = 9;
        AdUntil.web = searchWord;
        LocationManager host = MapAndLocationTest.locationHost();
        ListMapActivity activity = Robolectric.buildActivity(ListMapActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MapAndLocationTest.fix(host, 48.1372, 11.5755);
        idle(1000);
        return activity;
    }

    @Test
    public void gridShowsTheCategoriesAndATapOfflineShowsTheNoInternetDialog() {
        PlacesActivity1 activity = Robolectric.buildActivity(PlacesActivity1.class).setup().get();
        GridView grid = activity.findViewById(R.id.list);
        // The grid holds 39 categories, Airport first and Zoo last at index 38.
        assertEquals(39, grid.getAdapter().getCount());
        assertEquals("Airport", grid.getAdapter().getItem(0));
        assertEquals("Zoo", grid.getAdapter().getItem(38));

        // With no active network the tap counts as offline: it shows the dialog and starts
        // nothing, and closeAuto dismisses the dialog.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        grid.performItemClick(grid.getAdapter().getView(9, null, grid), 9, 9);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.findViewById(R.id.closeAuto).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aTapOnlineRecordsTheCategoryAndOpensTheMapAndList() {
        PlacesActivity1 activity = Robolectric.buildActivity(PlacesActivity1.class).setup().get();
        GridView grid = activity.findViewById(R.id.list);
        // Item 8 stores its index and the search word bus_station, then opens the map and list
        // screen.
        grid.performItemClick(grid.getAdapter().getView(8, null, grid), 8, 8);
        assertEquals(8, AdUntil.icn_id2);
        assertEquals("bus_station", AdUntil.web);
        assertEquals(ListMapActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mapAndListShowTheSamePlacesFoundAroundTheFix() throws Exception {
        ListMapActivity activity = openListMap("cafe");
        ListView list = activity.findViewById(R.id.listview);
        List<Place> found = activity.s_ResultList;
        // The cafe search around the fix finds three places, Cafe Marienhof first.
        assertEquals(3, found.size());
        assertEquals("Cafe Marienhof", found.get(0).getTitle());
        // One row per place, plus the footer.
        assertEquals(found.size() + 1, list.getCount());
        // The progress dialog is closed once the results are in.
        assertFalse(activity.pd.isShowing());

        MapView map = activity.findViewById(R.id.map_view);
        for (Place place : found) {
            List<MapMarker> picked = new ArrayList<>();
            // Each place's screen point must pick a marker whose metadata holds that same place.
            map.pickMapItems(map.geoToViewCoordinates(place.getGeoCoordinates()), 2, result -> picked.addAll(result.getMarkers()));
            ListMapActivity.SearchResultMetadata metadata = (ListMapActivity.SearchResultMetadata)
                    picked.get(0).getMetadata().getCustomValue("key_search_result");
            assertEquals(place.getTitle(), metadata.searchResult.getTitle());
        }
        Screens.savePng(activity, "list-map");
    }

    @Test
    public void tabsSwitchBetweenListAndMap() {
        ListMapActivity activity = openListMap("cafe");
        activity.findViewById(R.id.navigation_dashboard).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listlayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.maplayout).getVisibility());
        activity.findViewById(R.id.navigation_notifications).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.listlayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.maplayout).getVisibility());
    }

    @Test
    public void aListRowOpensThePlaceAndAnAdFirstWhenRemoteConfigAsksForIt() throws Exception {
        ListMapActivity activity = openListMap("cafe");
        ListView list = activity.findViewById(R.id.listview);
        // Row 1 opens its own place, with its name and lat as extras.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlacesDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Kaffeehaus am Dom", details.getStringExtra("name"));
        assertEquals(48.1385, details.getDoubleExtra("lat", 0), 1e-9);

        // With fads_place_item set to yes, a row tap first shows the activity's dialog and starts
        // nothing until that dialog closes.
        SplashTest.remoteConfig("fads_place_item=yes\n");
        FirebaseRemoteConfig remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
        remoteConfig.fetchAndActivate();
        // The fetched and activated config goes into the static field the screen reads.
        SpalshCodeNew.mFirebaseRemoteConfig = remoteConfig;

        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(activity.dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // 5.8 seconds of frame steps lets the dialog close, and only then is the place opened.
        idle(5800);
        assertFalse(activity.dialog.isShowing());
        assertEquals("Cafe Marienhof", shadowOf(activity).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void markerAndRowTapsOpenTheirOwnPlaceAndALongPressShowsTheAddressThere() {
        ListMapActivity activity = openListMap("cafe");
        MapView map = activity.findViewById(R.id.map_view);
        Place second = activity.s_ResultList.get(1);

        // A 50 ms press on the second place's marker opens that place and leaves its address in
        // Utils.add_text.
        touch(map, map.geoToViewCoordinates(second.getGeoCoordinates()), 50);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(second.getTitle(), details.getStringExtra("name"));
        assertEquals(second.getAddress().addressText, Utils.add_text);

        ListView list = activity.findViewById(R.id.listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // A list row tap carries the address through, as the details screen built from its intent
        // shows.
        assertEquals(activity.s_ResultList.get(0).getAddress().addressText, shownAddress(shadowOf(activity).getNextStartedActivity()));

        Point2D nearBank = map.geoToViewCoordinates(new com.here.sdk.core.GeoCoordinates(48.1377, 11.5749));
        // A 700 ms hold at this point is a long press, and the address of that spot appears as the
        // message of an AlertDialog.
        touch(map, nearBank, 700);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Marienplatz 11, Altstadt, 80331 Munich, Germany", message(dialog));
    }

    @Test
    public void theMapAndListScreenReleasesItsMapWhenItCloses() {
        ActivityController<ListMapActivity> controller = Robolectric.buildActivity(ListMapActivity.class).setup();
        MapView map = controller.get().findViewById(R.id.map_view);
        assertTrue(map.isValid());
        // Destroying the screen must release its map.
        controller.pause().stop().destroy();
        assertFalse(map.isValid());
    }

    @Test
    public void aSearchWithNoResultShowsTheErrorDialog() {
        // The zoo search finds nothing, so the dialog shows the error name and the result list
        // stays null.
        ListMapActivity activity = openListMap("zoo");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Error: NO_RESULTS_FOUND", message(dialog));
        assertNull(activity.s_ResultList);
    }

    @Test
    public void detailsShowThePlaceAndTheDistanceWhenTheCallerSendsItsPosition() {
        // The details screen shows this address from Utils.add_text, not from the intent.
        Utils.add_text = "Marienplatz 8, Altstadt, 80331 Munich, Germany";
        Intent intent = new Intent().putExtra("name", "Cafe Marienhof").putExtra("lat", 48.1372).putExtra("longi", 11.5762);
        PlacesDetailsActivity plain = Robolectric.buildActivity(PlacesDetailsActivity.class, intent).setup().get();
        List<String> texts = Screens.texts(plain.getWindow().getDecorView());
        assertTrue(texts.contains("Cafe Marienhof"));
        assertTrue(texts.contains("Marienplatz 8, Altstadt, 80331 Munich, Germany"));
        // Without cur_lat and cur_lan the distance line stays hidden.
        assertEquals(View.GONE, plain.findViewById(R.id.distance_txt).getVisibility());

        intent.putExtra("cur_lat", 48.1372).putExtra("cur_lan", 11.5755).putExtra("name_cur", "Your Location");
        PlacesDetailsActivity withOrigin = Robolectric.buildActivity(PlacesDetailsActivity.class, intent).setup().get();
        // The two points share a latitude and differ by 0.0007 degrees of longitude, about 52 m at
        // 48 degrees north. That is shown as 0.05Km, followed by the name_cur text.
        assertEquals("0.05Km from Your Location",
                ((TextView) withOrigin.findViewById(R.id.distance_txt)).getText().toString());
    }
}
