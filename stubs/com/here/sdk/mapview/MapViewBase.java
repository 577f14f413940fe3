/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.mapview;

public interface MapViewBase {
    interface PickMapItemsCallback {
        void onPickMapItems(PickMapItemsResult result);
    }
}
