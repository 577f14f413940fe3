/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.mapview;

import java.util.List;

public final class PickMapItemsResult {
    private final List<MapMarker> markers;

    PickMapItemsResult(List<MapMarker> markers) {
        this.markers = markers;
    }

    public List<MapMarker> getMarkers() {
        return markers;
    }
}
