/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.mapview;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The markers of one map view; loading a scheme only records it and reports success. */
public final class MapScene {
    public interface LoadSceneCallback {
        void onLoadScene(MapError error);
    }

    final List<MapMarker> markers = new ArrayList<>();
    private final MapView mapView;
    MapScheme scheme;

    MapScene(MapView mapView) {
        this.mapView = mapView;
    }

    public void loadScene(MapScheme mapScheme, LoadSceneCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            scheme = mapScheme;
            mapView.invalidate();
            callback.onLoadScene(null);
        });
    }

    public void addMapMarker(MapMarker marker) {
        markers.add(marker);
        mapView.invalidate();
    }

    public void removeMapMarker(MapMarker marker) {
        markers.remove(marker);
        mapView.invalidate();
    }
}
