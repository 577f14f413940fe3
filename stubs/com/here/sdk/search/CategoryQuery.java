/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.search;

import com.here.sdk.core.GeoCoordinates;

public final class CategoryQuery {
    public static final class Area {
        final GeoCoordinates center;

        public Area(GeoCoordinates center) {
            this.center = center;
        }
    }

    final PlaceCategory category;
    final Area area;

    public CategoryQuery(PlaceCategory category, Area area) {
        this.category = category;
        this.area = area;
    }
}
