/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.search;

public final class PlaceCategory {
    private final String id;

    public PlaceCategory(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
