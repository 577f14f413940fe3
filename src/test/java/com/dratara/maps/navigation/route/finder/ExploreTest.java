/*
 * Drives the explore page through its location fix and place search, and then through how it shows
 * the results in a bottom sheet, a card list, a list view and map markers. Every test opens the
 * page through explore(), which sets AdUntil's category fields, grants location and shows the
 * window while the Lottie loading animation runs. It then sends a fix and lets two seconds of
 * clock pass. Lottie and the choreographer are tied to the test clock before each test and
 * restored after it, so animations move only as PlacesTest.idle advances time. The tests cover
 * sheet toggling, the list view, the intents that taps start, the map scheme for each saved map
 * type, and a search that finds nothing.
 */
package com.dratara.maps.navigation.route.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.preference.ListPreference;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.dratara.maps.navigation.route.finder.explore.ListExplorePage;
import com.dratara.maps.navigation.route.finder.places.PlacesDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.here.sdk.mapview.MapView;
import com.here.sdk.search.Place;
import com.here.sdk.search.PlaceCategory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreTest {
    /**
     * LottieTask.EXECUTOR is static, so the real executor is kept here and put back after each
     * test for whatever runs next.
     */
    private Executor lottieExecutor;

    /** Loads the page's animation at once and lets it run on the clock, frame by frame. */
    @Before
    public void runAnimationsOnTheClock() {
        lottieExecutor = LottieTask.EXECUTOR;
        // A direct executor loads the animation's composition on the calling thread, so it is
        // ready as soon as the page is built.
        LottieTask.EXECUTOR = Runnable::run;
        // A paused choreographer delivers frames only when the looper clock moves, one every 16
        // ms. This ties animation progress to idle().
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @After
    public void restoreAnimations() {
        LottieTask.EXECUTOR = lottieExecutor;
        ShadowChoreographer.reset();
    }

    /** Opens the explore page for Eat and Drink and hands it a fix at the given point. */
    private static ListExplorePage explore(double latitude, double longitude) throws Exception {
        // These are set before the page is built, with the same values FirstPage's eat-and-drink
        // entry leaves in them (see FirstPageTest).
        AdUntil.icn_id2 = 2;
        AdUntil.ex_cate = new PlaceCategory("100");
        LocationManager host = MapAndLocationTest.locationHost();
        ListExplorePage page = Robolectric.buildActivity(ListExplorePage.class).setup().get();
        // The page has to be in a shown window for the loading animation to run. Before any fix
        // arrives, the animation is still going.
        Screens.showWindow(page);
        assertTrue(((LottieAnimationView) page.findViewById(R.id.ll_library)).isAnimating());
        MapAndLocationTest.fix(host, latitude, longitude);
        // Two seconds in frame steps cover both the search and the sheet's expand animation.
        PlacesTest.idle(2000);
        return page;
    }

    private static int sheetState(ListExplorePage page) {
        return BottomSheetBehavior.from(page.findViewById(R.id.bn_lay)).getState();
    }

    @Test
    public void aCategoryIsSearchedAroundTheFixAndFillsSheetListAndMap() throws Exception {
        ListExplorePage page = explore(48.1372, 11.5755);
        assertEquals("Eat and Drink Near By", ((TextView) page.findViewById(R.id.list_text1)).getText().toString());

        LottieAnimationView loading = page.findViewById(R.id.ll_library);
        assertFalse(loading.isAnimating());
        assertEquals(View.GONE, loading.getVisibility());

        // Six results, Cafe Marienhof first. The card list has one card per place, and the list
        // view has one extra row for its footer.
        assertEquals(6, page.s_ResultList.size());
        assertEquals("Cafe Marienhof", page.s_ResultList.get(0).getTitle());
        RecyclerView cards = page.findViewById(R.id.recycler_list);
        assertEquals(6, cards.getAdapter().getItemCount());
        assertEquals(6 + 1, ((ListView) page.findViewById(R.id.listview)).getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.bn_lay).getVisibility());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(page));

        MapView map = page.findViewById(R.id.map_view);
        for (Place place : page.s_ResultList) {
            // Picking within 2 pixels of each place's own screen point must find a marker whose
            // key_search_result metadata holds that same place, so markers and results match one
            // to one.
            map.pickMapItems(map.geoToViewCoordinates(place.getGeoCoordinates()), 2, result -> assertEquals(place.getTitle(),
                    ((ListExplorePage.SearchResultMetadata) result.getMarkers().get(0).getMetadata()
                            .getCustomValue("key_search_result")).searchResult.getTitle()));
        }
        // Writes a screenshot of the filled page.
        Screens.savePng(page, "explore");
    }

    @Test
    public void theArrowCollapsesAndExpandsTheSheet() throws Exception {
        ListExplorePage page = explore(48.1372, 11.5755);
        // Each click toggles the sheet, and 1.5 seconds lets the settle animation finish before
        // the state is read. Collapsing also hides the card list, and expanding shows it again.
        page.findViewById(R.id.arrw_down).performClick();
        PlacesTest.idle(1500);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheetState(page));
        assertEquals(View.GONE, page.findViewById(R.id.recycler_list).getVisibility());

        page.findViewById(R.id.arrw_down).performClick();
        PlacesTest.idle(1500);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.recycler_list).getVisibility());
    }

    @Test
    public void viewListShowsTheListTheFirstBackReturnsToTheMapTheSecondLeaves() throws Exception {
        ListExplorePage page = explore(48.1372, 11.5755);
        // View list swaps the map layout for the list layout and hides the sheet as INVISIBLE, not
        // GONE.
        page.findViewById(R.id.view_list1).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.listlayout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.nav_maplay).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.bn_lay).getVisibility());

        // The back icon undoes the swap without finishing the page. Only the later back press,
        // with the map already showing, closes it.
        page.findViewById(R.id.back_ic).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.listlayout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.nav_maplay).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.bn_lay).getVisibility());
        assertFalse(page.isFinishing());

        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCardAListRowOrAMarkerOpensThatPlace() throws Exception {
        ListExplorePage page = explore(48.1372, 11.5755);
        RecyclerView cards = page.findViewById(R.id.recycler_list);
        // Clicking the text of the second card opens result 1 with the fix's latitude as cur_lat.
        // shownAddress builds the details screen from that intent to prove the address travels
        // with it.
        cards.getChildAt(1).findViewById(R.id.rec_txt).performClick();
        Intent fromCard = shadowOf(page).getNextStartedActivity();
        assertEquals(PlacesDetailsActivity.class.getName(), fromCard.getComponent().getClassName());
        assertEquals(page.s_ResultList.get(1).getTitle(), fromCard.getStringExtra("name"));
        assertEquals(48.1372, fromCard.getDoubleExtra("cur_lat", 0), 1e-9);
        assertEquals(page.s_ResultList.get(1).getAddress().addressText, PlacesTest.shownAddress(fromCard));

        ListView list = page.findViewById(R.id.listview);
        // With a null convert view, getView builds row 2 fresh. Its add_list button opens result 2
        // and leaves that result's address in Utils.add_text.
        list.getAdapter().getView(2, null, list).findViewById(R.id.add_list).performClick();
        Intent fromRow = shadowOf(page).getNextStartedActivity();
        assertEquals(page.s_ResultList.get(2).getTitle(), fromRow.getStringExtra("name"));
        assertEquals(page.s_ResultList.get(2).getAddress().addressText, Utils.add_text);

        MapView map = page.findViewById(R.id.map_view);
        Place third = page.s_ResultList.get(3);
        // A 50 ms press on result 3's marker is a tap, and the intent it starts is flagged
        // from_explore.
        PlacesTest.touch(map, map.geoToViewCoordinates(third.getGeoCoordinates()), 50);
        Intent fromMarker = shadowOf(page).getNextStartedActivity();
        assertEquals(third.getTitle(), fromMarker.getStringExtra("name"));
        assertTrue(fromMarker.getBooleanExtra("from_explore", false));

        // The card image opens its place too, not just the card text.
        cards.getChildAt(0).findViewById(R.id.itemImage).performClick();
        assertEquals(page.s_ResultList.get(0).getAddress().addressText,
                PlacesTest.shownAddress(shadowOf(page).getNextStartedActivity()));
    }

    /** The colour the explore map paints in a corner that no marker covers. */
    private static int mapBackground(ListExplorePage page) {
        MapView map = page.findViewById(R.id.map_view);
        // The bitmap matches the view's size, so draw fills it with the whole map before one pixel
        // is read.
        Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        return bitmap.getPixel(1, 1);
    }

    @Test
    public void theMapTypeSavedInSettingsReachesTheExploreMap() throws Exception {
        // The background drawn with no map type saved yet is the reference for entry 0.
        int unchosen = mapBackground(explore(48.1372, 11.5755));
        ListPreference mapType = (ListPreference) Robolectric.buildActivity(Setting.class).setup().get().findPreference("mapType");
        Set<Integer> backgrounds = new HashSet<>();
        for (int entry = 0; entry < mapType.getEntryValues().length; entry++) {
            // Calling the preference's change listener directly applies the choice as the settings
            // screen would, without opening the dialog. A freshly opened explore page is then
            // drawn for each choice.
            mapType.getOnPreferenceChangeListener().onPreferenceChange(mapType, mapType.getEntryValues()[entry]);
            int chosen = mapBackground(explore(48.1372, 11.5755));
            backgrounds.add(chosen);
            // Entry 0 must give the same background as no choice at all.
            if (entry == 0) {
                assertEquals(unchosen, chosen);
            }
        }
        // There must be exactly four distinct colours across the entries, so two entries drawing
        // the same scheme would fail this.
        assertEquals(4, backgrounds.size());
    }

    @Test
    public void aFailedSearchLeavesThePageAsItWas() throws Exception {
        // A fix at 0.5, 0.5 finds nothing. The result list stays null, the loading animation keeps
        // running and the sheet stays INVISIBLE.
        ListExplorePage page = explore(0.5, 0.5);
        assertNull(page.s_ResultList);
        assertTrue(((LottieAnimationView) page.findViewById(R.id.ll_library)).isAnimating());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.bn_lay).getVisibility());
    }
}
