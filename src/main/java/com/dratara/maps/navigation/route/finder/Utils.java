package com.dratara.maps.navigation.route.finder;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Helpers and shared state of the screens: the connection check, the count of rating screens opened
 * and the address of the place last chosen.
 */
public class Utils {
    public static int clicks = 0;
    public static String add_text = "";

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
