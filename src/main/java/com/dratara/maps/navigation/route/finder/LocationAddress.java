/*
 * Turns a latitude and longitude into a street address with the platform Geocoder and reports the
 * outcome to a Handler. The lookup runs on the calling thread. The finally block always sends one
 * message with what = 1. On success it carries "address" and "city"; on failure it carries only a
 * fallback text built from the coordinates.
 */
package com.dratara.maps.navigation.route.finder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationAddress {

    private LocationManager locMan;
    private static final String TAG = "LocationAddress";
    /**
     * Static, so the locality from the last successful lookup stays set across calls.
     */
    static String city;


    public static void getAddressFromLocation(final double latitude, final double longitude, final Context context, final Handler handler) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());

        String result = null;
        try {
            // A value of exactly 0.0 on either axis skips the lookup: latitude 0.0 with longitude
            // 72.8 yields the fallback message.
            if (latitude != 0.0 && longitude != 0.0) {
                List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);

                if (list != null && list.size() > 0) {
                    Address address = list.get(0);

                    String stAddress = address.getAddressLine(0);
                    city = address.getLocality();
                    result = stAddress + "\n";
                }


            }
        } catch (IOException e) {
            Log.e(TAG, "Unable to connect to Geocoder", e);
        } finally {
            // Built in finally so the handler still gets a reply when the lookup throws.
            Message msg = Message.obtain();
            msg.setTarget(handler);
            if (result != null) {
                msg.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString("address", result);
                bundle.putString("city", city);

                msg.setData(bundle);
            } else {
                msg.what = 1;
                Bundle bundle = new Bundle();
                result = "Latitude: " + latitude + " Longitude: " + longitude +
                        "\n Unable to get address." + "Please connect to the internet";
                bundle.putString("address", result);
                msg.setData(bundle);
            }
            msg.sendToTarget();
        }
    }
}
