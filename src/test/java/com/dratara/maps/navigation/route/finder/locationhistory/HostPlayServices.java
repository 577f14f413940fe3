package com.dratara.maps.navigation.route.finder.locationhistory;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A host with Google Play services installed and up to date. */
@Implements(GooglePlayServicesUtil.class)
public class HostPlayServices {
    @Implementation
    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
