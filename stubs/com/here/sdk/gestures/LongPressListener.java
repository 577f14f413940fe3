/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.gestures;

import com.here.sdk.core.Point2D;

public interface LongPressListener {
    void onLongPress(GestureState state, Point2D origin);
}
