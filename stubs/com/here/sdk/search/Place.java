/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.search;

import com.here.sdk.core.GeoCoordinates;

import java.util.List;

/** One entry of the place file; the distance is set for each result from the query's centre. */
public final class Place {
    private final String title;
    private final Address address;
    private final GeoCoordinates coordinates;
    final String categoryId;
    final List<String> types;
    private int distanceInMeters;

    Place(String title, Address address, GeoCoordinates coordinates, String categoryId, List<String> types) {
        this.title = title;
        this.address = address;
        this.coordinates = coordinates;
        this.categoryId = categoryId;
        this.types = types;
    }

    Place measuredFrom(GeoCoordinates origin) {
        Place place = new Place(title, address, coordinates, categoryId, types);
        place.distanceInMeters = (int) Math.round(origin.distanceTo(coordinates));
        return place;
    }

    public String getTitle() {
        return title;
    }

    public Address getAddress() {
        return address;
    }

    public GeoCoordinates getGeoCoordinates() {
        return coordinates;
    }

    public int getDistanceInMeters() {
        return distanceInMeters;
    }
}
