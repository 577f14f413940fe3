/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.mapview;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

public final class MapImageFactory {
    public static MapImage fromResource(Resources resources, int resourceId) {
        return new MapImage(BitmapFactory.decodeResource(resources, resourceId));
    }
}
