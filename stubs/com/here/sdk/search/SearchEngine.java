/*
 * Stand-in for the HERE SDK (com.here.sdk), which no registry serves: only the members the app
 * calls, written from its callers.
 */
package com.here.sdk.search;

import android.os.Handler;
import android.os.Looper;

import com.here.sdk.core.GeoBox;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.errors.InstantiationErrorCode;
import com.here.sdk.core.errors.InstantiationErrorException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Searches the place file places.csv shipped beside this class (title|address|latitude|longitude|
 * category id|type words). Results are sorted by distance from the query's centre and cut to
 * maxItems; an empty result is reported as NO_RESULTS_FOUND. Callbacks arrive on the main thread.
 */
public class SearchEngine {
    /** How far around a point a text or category query looks. */
    static final double AROUND_RADIUS_METERS = 20000;
    /** How far from a point the reverse lookup takes the nearest place's address. */
    static final double REVERSE_RADIUS_METERS = 500;

    private final List<Place> places = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Unlike the HERE SDK's engine, which sends its queries to HERE's online service, this stub
     * answers every query from places.csv, read once here. If the file is missing, an unreadable
     * number or any other runtime error ends the load with FAILED_TO_LOAD_DATA.
     */
    public SearchEngine() throws InstantiationErrorException {
        try (InputStream in = SearchEngine.class.getResourceAsStream("places.csv")) {
            if (in == null) {
                throw new IOException("places.csv is missing");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split("\\|");
                if (f.length < 6 || line.startsWith("#")) {
                    continue;
                }
                places.add(new Place(f[0], new Address(f[1]),
                        new GeoCoordinates(Double.parseDouble(f[2]), Double.parseDouble(f[3])), f[4],
                        Arrays.asList(f[5].toLowerCase(Locale.ROOT).split(" "))));
            }
        } catch (IOException | RuntimeException e) {
            throw new InstantiationErrorException(InstantiationErrorCode.FAILED_TO_LOAD_DATA);
        }
    }

    private List<Place> find(GeoCoordinates origin, double radius, int maxItems, Predicate<Place> match) {
        List<Place> found = new ArrayList<>();
        for (Place place : places) {
            if (match.test(place) && origin.distanceTo(place.getGeoCoordinates()) <= radius) {
                found.add(place.measuredFrom(origin));
            }
        }
        found.sort(Comparator.comparingInt(Place::getDistanceInMeters));
        return found.size() > maxItems ? new ArrayList<>(found.subList(0, maxItems)) : found;
    }

    private void deliver(List<Place> found, SearchCallback callback) {
        mainHandler.post(() -> {
            if (found.isEmpty()) {
                callback.onSearchCompleted(SearchError.NO_RESULTS_FOUND, null);
            } else {
                callback.onSearchCompleted(null, found);
            }
        });
    }

    private static boolean matchesText(Place place, String text) {
        String query = text.toLowerCase(Locale.ROOT);
        return place.types.contains(query) || place.getTitle().toLowerCase(Locale.ROOT).contains(query);
    }

    public void search(TextQuery query, SearchOptions options, SearchCallback callback) {
        GeoBox box = query.area.box;
        List<Place> found = find(query.area.center, box == null ? AROUND_RADIUS_METERS : Double.MAX_VALUE,
                options.maxItems, place -> matchesText(place, query.query)
                        && (box == null || box.contains(place.getGeoCoordinates())));
        deliver(found, callback);
    }

    public void search(CategoryQuery query, SearchOptions options, SearchCallback callback) {
        String id = query.category.getId();
        deliver(find(query.area.center, AROUND_RADIUS_METERS, options.maxItems,
                place -> place.categoryId.startsWith(id)), callback);
    }

    /** Reverse lookup: the address of the nearest place, as a place of its own. */
    public void search(GeoCoordinates coordinates, SearchOptions options, SearchCallback callback) {
        // The HERE SDK resolves the address of the point itself. This stub instead takes the
        // address of the nearest listed place within 500 m and returns it as a place titled with
        // that address, located at the queried coordinates. With no place that near, it reports
        // NO_RESULTS_FOUND.
        List<Place> nearest = find(coordinates, REVERSE_RADIUS_METERS, 1, place -> true);
        List<Place> found = new ArrayList<>();
        for (Place place : nearest) {
            found.add(new Place(place.getAddress().addressText, place.getAddress(), coordinates, "", place.types)
                    .measuredFrom(coordinates));
        }
        deliver(found, callback);
    }

    public void suggest(TextQuery query, SearchOptions options, SuggestCallback callback) {
        List<Suggestion> suggestions = new ArrayList<>();
        for (Place place : find(query.area.center, AROUND_RADIUS_METERS, options.maxItems,
                place -> matchesText(place, query.query))) {
            suggestions.add(new Suggestion(place));
        }
        mainHandler.post(() -> {
            if (suggestions.isEmpty()) {
                callback.onSuggestCompleted(SearchError.NO_RESULTS_FOUND, null);
            } else {
                callback.onSuggestCompleted(null, suggestions);
            }
        });
    }
}
