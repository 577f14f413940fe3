/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.search;

import com.here.sdk.core.GeoBox;
import com.here.sdk.core.GeoCoordinates;

public final class TextQuery {
    /** Either a box to search within or a point to search around. */
    public static final class Area {
        final GeoBox box;
        final GeoCoordinates center;

        public Area(GeoBox box) {
            this.box = box;
            this.center = box.center();
        }

        public Area(GeoCoordinates center) {
            this.box = null;
            this.center = center;
        }
    }

    final String query;
    final Area area;

    public TextQuery(String query, Area area) {
        this.query = query;
        this.area = area;
    }
}
