/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.mapview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;
import com.here.sdk.gestures.Gestures;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain view in place of the SDK's map renderer: once a scene is loaded it paints the scheme's
 * background and the scene's marker images, and it projects between view pixels and coordinates
 * for its camera.
 */
public class MapView extends View implements MapViewBase {
    /** One plain background per scheme, in the order of MapScheme. */
    private static final int[] SCHEME_COLORS = {Color.rgb(232, 234, 214), Color.rgb(38, 50, 56),
            Color.rgb(34, 60, 40), Color.rgb(222, 205, 160), Color.rgb(60, 72, 96)};
    private final MapScene mapScene = new MapScene(this);
    private final MapCamera camera = new MapCamera(this);
    private final Gestures gestures;
    private boolean destroyed;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new Gestures(context);
    }

    /** A map view stays valid until it is destroyed. */
    public boolean isValid() {
        return !destroyed;
    }

    public MapScene getMapScene() {
        return mapScene;
    }

    public MapCamera getCamera() {
        return camera;
    }

    public Gestures getGestures() {
        return gestures;
    }

    /**
     * These lifecycle calls do nothing in this stub, while the SDK's map view starts, pauses and
     * resumes its rendering through them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Only marks the view as destroyed; the SDK's map view releases its rendering resources here.
     */
    public void onDestroy() {
        destroyed = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    private double worldSize() {
        return 256 * Math.pow(2, camera.getState().zoomLevel);
    }

    private double[] toWorld(GeoCoordinates point) {
        double size = worldSize();
        double sinLat = Math.sin(Math.toRadians(point.latitude));
        double x = (point.longitude + 180) / 360 * size;
        double y = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    public Point2D geoToViewCoordinates(GeoCoordinates point) {
        double[] center = toWorld(camera.getState().targetCoordinates);
        double[] world = toWorld(point);
        return new Point2D(world[0] - center[0] + getWidth() / 2.0, world[1] - center[1] + getHeight() / 2.0);
    }

    public GeoCoordinates viewToGeoCoordinates(Point2D viewCoordinates) {
        double size = worldSize();
        double[] center = toWorld(camera.getState().targetCoordinates);
        double x = center[0] + viewCoordinates.x - getWidth() / 2.0;
        double y = center[1] + viewCoordinates.y - getHeight() / 2.0;
        double longitude = x / size * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new GeoCoordinates(latitude, longitude);
    }

    /** Markers whose image lies within radius of the point, topmost (last added) first. */
    public void pickMapItems(Point2D point, float radius, PickMapItemsCallback callback) {
        List<MapMarker> picked = new ArrayList<>();
        for (int i = mapScene.markers.size() - 1; i >= 0; i--) {
            MapMarker marker = mapScene.markers.get(i);
            Point2D at = geoToViewCoordinates(marker.getCoordinates());
            int width = marker.image.bitmap == null ? 0 : marker.image.bitmap.getWidth();
            int height = marker.image.bitmap == null ? 0 : marker.image.bitmap.getHeight();
            double left = at.x - marker.anchor.horizontal * width;
            double top = at.y - marker.anchor.vertical * height;
            if (point.x >= left - radius && point.x <= left + width + radius
                    && point.y >= top - radius && point.y <= top + height + radius) {
                picked.add(marker);
            }
        }
        callback.onPickMapItems(new PickMapItemsResult(picked));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps and long presses reach listeners in this stub; a drag does not pan the map as
        // it does in the SDK.
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mapScene.scheme == null) {
            return;
        }
        canvas.drawColor(SCHEME_COLORS[mapScene.scheme.ordinal()]);
        for (MapMarker marker : mapScene.markers) {
            if (marker.image.bitmap != null) {
                Point2D at = geoToViewCoordinates(marker.getCoordinates());
                canvas.drawBitmap(marker.image.bitmap,
                        (float) (at.x - marker.anchor.horizontal * marker.image.bitmap.getWidth()),
                        (float) (at.y - marker.anchor.vertical * marker.image.bitmap.getHeight()), null);
            }
        }
    }
}
