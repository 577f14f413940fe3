/*
 * requestSingleUpdate picks a provider, registers a listener for one update, and turns the
 * platform Location into a GPSCoordinates for the callback. The null looper means delivery runs on
 * the calling thread's Looper, so the call must come from a thread that has one, such as the main
 * thread.
 */
package com.dratara.maps.navigation.route.finder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Asks the platform for one location fix, from the network provider when it is on, else from GPS,
 * and hands it on once. With both off no fix comes.
 */
public class SingleShotLocationProvider {

    public interface LocationCallback {
        void onNewLocationAvailable(GPSCoordinates location);
    }

    /**
     * The caller must already hold location permission; without it the platform throws a
     * SecurityException.
     */
    @SuppressLint("MissingPermission")
    public static void requestSingleUpdate(final Context context, final LocationCallback callback) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER
                : locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        // With both providers off the method returns at once and the callback is never called, so
        // the caller gets no signal.
        if (provider == null) {
            return;
        }
        locationManager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Only latitude and longitude are copied; accuracy, time and the other Location
                // values are dropped.
                callback.onNewLocationAvailable(new GPSCoordinates(location.getLatitude(), location.getLongitude()));
            }

            // The three remaining callbacks are empty and only satisfy the listener interface.
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, null);
    }

    /**
     * A plain mutable pair of degrees with no range checks.
     */
    public static class GPSCoordinates {
        public double latitude;
        public double longitude;

        public GPSCoordinates(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
