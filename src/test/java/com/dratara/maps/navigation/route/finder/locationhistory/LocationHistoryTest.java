/*
 * Tests for recording the device's location as address rows, for the reverse lookup in
 * LocationAddress, and for the LocationHistory list built from those rows. HostGeocoder supplies
 * every address, deviceAt sets the GPS position, recording toggles the preference flag, and tick
 * moves the main looper's clock so the service's posted work runs. Rows are written and read
 * through DatabaseHandler, so a test can seed rows with saved and then open the screen with
 * history. Static state shared across tests is reset in freshHost before each test: the geocoder
 * list and the service's last address.
 */
package com.dratara.maps.navigation.route.finder.locationhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dratara.maps.navigation.route.finder.LocationAddress;
import com.dratara.maps.navigation.route.finder.R;
import com.dratara.maps.navigation.route.finder.Screens;
import com.dratara.maps.navigation.route.finder.locationhistory.database.Contact;
import com.dratara.maps.navigation.route.finder.locationhistory.database.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HostGeocoder.class)
public class LocationHistoryTest {
    private static final String MARIENPLATZ = "Marienplatz 8, Altstadt, 80331 Munich, Germany";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshHost() {
        // The geocoder list is static, so without this a previous test's addresses would answer
        // this test's lookups.
        HostGeocoder.addresses.clear();
        // Clears the service's remembered address so the repeat-on-failure path cannot reuse one
        // from an earlier test.
        ServiceLocation.oldLocAddress = null;
        // Runs AsyncTask work inline on the calling thread, so a lookup started during a tick or
        // click finishes before the test checks the database or the screen.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Builds an address with one address line and a locality; these are the two fields the
     * assertions read back.
     */
    private static Address address(String line, String city) {
        Address address = new Address(Locale.GERMANY);
        address.setAddressLine(0, line);
        address.setLocality(city);
        return address;
    }

    /**
     * Sets the GPS provider's last known location in the shadow LocationManager; the ticks that
     * follow are expected to record this position.
     */
    private void deviceAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /**
     * Writes the flag that gates storing, with commit, so it is stored before the service starts.
     */
    private void recording(boolean on) {
        app.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit().putBoolean("isserviceon", on).commit();
    }

    /**
     * Advances the main looper's clock by the given milliseconds and runs every message due within
     * that span, including delayed ones.
     */
    private static void tick(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void eachTickWhileRecordingStoresTheDevicesAddressAndAFailedLookupRepeatsTheLastOne() {
        recording(true);
        deviceAt(48.1372, 11.5762);
        HostGeocoder.addresses.add(address(MARIENPLATZ, "Munich"));
        // Creates the service and delivers one start command with flags 0 and start id 1.
        ServiceLocation service = Robolectric.buildService(ServiceLocation.class).create().startCommand(0, 1).get();

        // A short tick is enough for the first recording after start, so exactly one row is
        // expected.
        tick(10);
        List<Contact> rows = new DatabaseHandler(app).getLocationDetails();
        assertEquals(1, rows.size());
        // The stored address is the geocoder's address line followed by a newline.
        assertEquals(MARIENPLATZ + "\n", rows.get(0).getAddress());
        // The date column holds today's date as dd-MM-yyyy, and the coordinates below are stored
        // as text.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), rows.get(0).getDate());
        assertEquals("48.1372", rows.get(0).getLat());
        assertEquals("11.5762", rows.get(0).getLang());

        deviceAt(48.1385, 11.5738);
        // Advancing one full ServiceLocation.time period gives the second recording, taken from
        // the moved position.
        tick(ServiceLocation.time);
        assertEquals(2, new DatabaseHandler(app).getLocationDetails().size());

        // Calls the handler directly with a message whose data holds no address, as after a failed
        // lookup. The new row should repeat the previous address but keep the latest latitude.
        service.new GeocoderHandler().handleMessage(Message.obtain(null, 0));
        rows = new DatabaseHandler(app).getLocationDetails();
        assertEquals(3, rows.size());
        assertEquals(MARIENPLATZ + "\n", rows.get(2).getAddress());
        assertEquals("48.1385", rows.get(2).getLat());
    }

    @Test
    public void nothingIsStoredWhileRecordingIsOff() {
        recording(false);
        deviceAt(48.1372, 11.5762);
        HostGeocoder.addresses.add(address(MARIENPLATZ, "Munich"));
        // The service runs as in the test above, but with the flag off the two ticks store
        // nothing.
        Robolectric.buildService(ServiceLocation.class).create().startCommand(0, 1);
        tick(10);
        tick(ServiceLocation.time);
        assertTrue(new DatabaseHandler(app).getLocationDetails().isEmpty());
    }

    @Test
    public void locationAddressPostsTheAddressAndCityOrTheCoordinatesWhenThereIsNone() {
        List<Bundle> posted = new ArrayList<>();
        // Collects each message's data bundle in the order the main looper delivers them.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message message) {
                posted.add(message.getData());
            }
        };
        HostGeocoder.addresses.add(address(MARIENPLATZ, "Munich"));
        LocationAddress.getAddressFromLocation(48.1372, 11.5762, app, handler);
        // Emptying the list between the two calls makes the second lookup find no address, so it
        // takes the fallback path.
        HostGeocoder.addresses.clear();
        LocationAddress.getAddressFromLocation(48.1372, 11.5762, app, handler);
        // Messages reach the handler only when the main looper idles, so both bundles arrive here:
        // the found address first, then the fallback.
        ShadowLooper.idleMainLooper();

        assertEquals(MARIENPLATZ + "\n", posted.get(0).getString("address"));
        assertEquals("Munich", posted.get(0).getString("city"));
        // With no address, the text is built from the coordinates plus a request to connect, and
        // no city is set.
        assertEquals("Latitude: 48.1372 Longitude: 11.5762\n Unable to get address.Please connect to the internet",
                posted.get(1).getString("address"));
        assertNull(posted.get(1).getString("city"));
    }

    /**
     * Inserts a row with the given text and fixed coordinates, so tests can seed the list without
     * running the service.
     */
    private void saved(String address, String date, String time) {
        new DatabaseHandler(app).addLocContact(new Contact(address, date, time, "48.1372", "11.5762"));
    }

    /**
     * Idles the main looper after setup so that work posted while the screen loads its rows has
     * run before any assertion.
     */
    private LocationHistory history() {
        LocationHistory screen = Robolectric.buildActivity(LocationHistory.class).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void theHistoryListsTheSavedRowsAndSaysSoWhenThereAreNone() throws Exception {
        LocationHistory empty = history();
        TextView info = empty.findViewById(R.id.info);
        // With no rows saved in this test, the info text is shown in place of a list.
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("No Locations found.", info.getText().toString());

        for (int i = 0; i < 5; i++) {
            saved("Street " + i + ", Altstadt, 80331 Munich, Germany", "17-12-2026", "10:0" + i + ":00");
        }
        LocationHistory screen = history();
        ListView list = screen.findViewById(R.id.log_list);
        assertEquals(5, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row for position 1.
        View row = list.getAdapter().getView(1, null, list);
        // The row splits the address at its commas: the first two parts go to the top line and the
        // rest to the second. A four-part address therefore gives two lines of two parts each.
        assertEquals("Street 1, Altstadt", ((TextView) row.findViewById(R.id.txt_add)).getText().toString());
        assertEquals("80331 Munich, Germany", ((TextView) row.findViewById(R.id.address)).getText().toString());
        assertEquals("17-12-2026", ((TextView) row.findViewById(R.id.date)).getText().toString());
        assertEquals("10:01:00", ((TextView) row.findViewById(R.id.time)).getText().toString());
        // The icon expected at each position, 0 to 4, as the adapter assigns them.
        int[] icons = {R.drawable.map01, R.drawable.map04, R.drawable.map03, R.drawable.map04, R.drawable.map01};
        for (int i = 0; i < 5; i++) {
            ImageView icon = list.getAdapter().getView(i, null, list).findViewById(R.id.icon);
            // getCreatedFromResId names the resource the drawable came from, so each row's icon is
            // compared by resource id.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        Screens.savePng(screen, "location-history");
    }

    @Test
    public void anAddressWithFewCommasIsListedWithTheRowsAfterIt() {
        saved("Street 1, Altstadt, 80331 Munich, Germany", "17-12-2026", "10:00:00");
        // This row holds the fallback text, which has no commas at all.
        saved("Latitude: 48.1372 Longitude: 11.5762\n Unable to get address.Please connect to the internet", "17-12-2026", "10:05:00");
        saved("Marienplatz, Munich", "17-12-2026", "10:10:00");
        ListView list = history().findViewById(R.id.log_list);
        // All three rows are listed, so the comma-less row neither drops nor hides the rows after
        // it.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Marienplatz, Munich", ((TextView) row.findViewById(R.id.txt_add)).getText().toString());
        // An address with a single comma keeps both parts on the top line and leaves the second
        // line empty.
        assertEquals("", ((TextView) row.findViewById(R.id.address)).getText().toString());
    }

    /**
     * Adds HostPlayServices for this test, so the Play services check returns success and the tap
     * goes on to load points.
     */
    @Test
    @Config(shadows = {HostGeocoder.class, HostPlayServices.class})
    public void tappingARowLoadsThatDatesPointsWhenPlayServicesArePresent() {
        saved("Street 1, Altstadt, 80331 Munich, Germany", "16-12-2026", "09:00:00");
        saved("Street 2, Altstadt, 80331 Munich, Germany", "17-12-2026", "10:00:00");
        saved("Street 3, Altstadt, 80331 Munich, Germany", "17-12-2026", "11:00:00");
        LocationHistory screen = history();
        ListView list = screen.findViewById(R.id.log_list);
        // Taps the second row; performItemClick takes the row view, its position and its id.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        ShadowLooper.idleMainLooper();

        // The tapped row's date is kept in a static field, and only rows with that date are
        // loaded. The two later rows share it, while the first row's date differs.
        assertEquals("17-12-2026", LocationHistory.clickedDate);
        assertEquals(2, LocationHistory.latlangHistory.size());
        // Points keep their saved order, so index 1 is the third saved row.
        assertEquals("Street 3, Altstadt, 80331 Munich, Germany", LocationHistory.latlangHistory.get(1).get("addrs"));
    }

    @Test
    public void tappingARowOffersTheStoreWhenPlayServicesAreMissing() {
        // A device with the Play Store but without Play services.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        // Registers the store app with the shadow package manager. HostPlayServices is left out of
        // this test, so the Play services check does not report success and the tap shows a dialog
        // instead.
        shadowOf(app.getPackageManager()).installPackage(store);
        saved("Street 1, Altstadt, 80331 Munich, Germany", "16-12-2026", "09:00:00");
        LocationHistory screen = history();
        ListView list = screen.findViewById(R.id.log_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Get Google Play services", dialog.getTitle().toString());
        // Presses the dialog's neutral button, the one expected to send the user to the store.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        // The started activity's data is a market link to the Play services package.
        assertEquals("market://details?id=com.google.android.gms",
                shadowOf(screen).getNextStartedActivity().getData().toString());
        // The history screen stays open after the button is pressed.
        assertFalse(screen.isFinishing());
    }
}
