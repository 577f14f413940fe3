/*
 * Robolectric shadow for Geocoder: it reports a geocoder as present and answers reverse lookups
 * from a static list that each test fills.
 */
package com.dratara.maps.navigation.route.finder.locationhistory;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** The host's geocoder: it answers every lookup with the addresses a test hands it. */
@Implements(Geocoder.class)
public class HostGeocoder {
    static final List<Address> addresses = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Returns a new list holding the first maxResults entries; an empty list stands for a
        // failed lookup.
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }
}
