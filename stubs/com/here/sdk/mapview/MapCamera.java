/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.mapview;

import com.here.sdk.core.GeoCoordinates;

/** Target and zoom level of a map view; MapView projects with them (Web Mercator, 256 px tiles). */
public final class MapCamera {
    public static final class State {
        public final GeoCoordinates targetCoordinates;
        public final double zoomLevel;

        State(GeoCoordinates targetCoordinates, double zoomLevel) {
            this.targetCoordinates = targetCoordinates;
            this.zoomLevel = zoomLevel;
        }
    }

    private final MapView mapView;
    private GeoCoordinates target = new GeoCoordinates(0, 0);
    private double zoomLevel = 2;

    MapCamera(MapView mapView) {
        this.mapView = mapView;
    }

    public void lookAt(GeoCoordinates target) {
        this.target = target;
        mapView.invalidate();
    }

    public void zoomTo(double zoomLevel) {
        this.zoomLevel = zoomLevel;
        mapView.invalidate();
    }

    public State getState() {
        return new State(target, zoomLevel);
    }
}
