/*
 * Tests the map screen and SingleShotLocationProvider, and supplies the location helpers the other
 * test classes use. locationHost grants fine location and enables the network provider. fix sends
 * one network-provider location and runs the main looper so listeners get it at once. The map test
 * draws the map into a bitmap to see that its scene has loaded, and checks that the map is
 * released once the activity is destroyed.
 */
package com.dratara.maps.navigation.route.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;

import com.here.sdk.mapview.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapAndLocationTest {

    /** Makes the network provider the host's location source and returns the manager. */
    static LocationManager locationHost() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // fix() reports on the network provider, so that is the provider enabled here.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        return manager;
    }

    static void fix(LocationManager manager, double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);
        // Idling runs the listener callbacks posted for the simulated location, so callers see the
        // fix when this returns.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mapScreenOpensWithItsSceneLoadedAndForwardsItsLifecycleToTheMap() throws Exception {
        ActivityController<MapFragment> controller = Robolectric.buildActivity(MapFragment.class).setup();
        ShadowLooper.idleMainLooper();
        MapView map = controller.get().returnMapObject();

        Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        // The centre pixel must hold the loaded scene's colour.
        assertEquals(Color.rgb(38, 50, 56), bitmap.getPixel(map.getWidth() / 2, map.getHeight() / 2));
        // Saves a screenshot of the map screen.
        Screens.savePng(controller.get(), "map-screen");

        assertTrue(map.isValid());
        // Pause, stop and destroy run in lifecycle order, and after destroy the map must no longer
        // be valid.
        controller.pause().stop().destroy();
        assertFalse(map.isValid());
    }

    @Test
    public void singleShotProviderDeliversOneFixAndNoneWhileLocationIsOff() {
        LocationManager manager = locationHost();
        List<SingleShotLocationProvider.GPSCoordinates> fixes = new ArrayList<>();
        Context app = RuntimeEnvironment.getApplication();

        // One request and two fixes: exactly one must arrive, carrying the first position, so the
        // provider stops listening after one update.
        SingleShotLocationProvider.requestSingleUpdate(app, fixes::add);
        fix(manager, 48.1372, 11.5755);
        fix(manager, 48.2000, 11.6000);
        assertEquals(1, fixes.size());
        assertEquals(48.1372, fixes.get(0).latitude, 1e-9);
        assertEquals(11.5755, fixes.get(0).longitude, 1e-9);

        // With both network and GPS off, a new request must deliver nothing even though a fix is
        // simulated, so the count stays at 1.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SingleShotLocationProvider.requestSingleUpdate(app, fixes::add);
        fix(manager, 48.1372, 11.5755);
        assertEquals(1, fixes.size());
    }
}
