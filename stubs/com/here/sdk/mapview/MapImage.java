/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.mapview;

import android.graphics.Bitmap;

public final class MapImage {
    final Bitmap bitmap;

    MapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
