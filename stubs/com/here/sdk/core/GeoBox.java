/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.core;

public final class GeoBox {
    public GeoCoordinates southWestCorner;
    public GeoCoordinates northEastCorner;

    public GeoBox(GeoCoordinates southWestCorner, GeoCoordinates northEastCorner) {
        this.southWestCorner = southWestCorner;
        this.northEastCorner = northEastCorner;
    }

    public boolean contains(GeoCoordinates point) {
        return point.latitude >= southWestCorner.latitude && point.latitude <= northEastCorner.latitude
                && point.longitude >= southWestCorner.longitude && point.longitude <= northEastCorner.longitude;
    }

    public GeoCoordinates center() {
        return new GeoCoordinates((southWestCorner.latitude + northEastCorner.latitude) / 2,
                (southWestCorner.longitude + northEastCorner.longitude) / 2);
    }
}
