/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.search;

public final class Suggestion {
    private final Place place;

    Suggestion(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
