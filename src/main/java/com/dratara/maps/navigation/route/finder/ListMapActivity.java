/*
 * Finds places near the user's current position with the HERE search engine and shows the same
 * results both as markers on a map and as rows in a list, with two tabs switching between them.
 * Setup runs as a chain: onCreate applies the locale and creates the map and engine, the loaded
 * night scene triggers loadMapScene, the first location fix centres the camera and installs the
 * gestures, and one second later MyTask searches the visible area for AdUntil.web.
 * querySearchCallback stores the places in s_ResultList, which backs both the list adapter and the
 * markers' metadata, so a row or a result marker leads to the same PlacesDetailsActivity launch.
 * List rows and result markers share the countbtn and isFirst state that, when remote config
 * enables it, puts an interstitial ad before that launch. A long press drops a plain marker and
 * shows its reverse-geocoded address in a dialog.
 */
package com.dratara.maps.navigation.route.finder;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.maps.navigation.route.finder.places.MyBaseAdapter;
import com.dratara.maps.navigation.route.finder.places.PlacesDetailsActivity;
import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.CustomMetadataValue;
import com.here.sdk.core.GeoBox;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.LanguageCode;
import com.here.sdk.core.Metadata;
import com.here.sdk.core.Point2D;
import com.here.sdk.core.errors.InstantiationErrorException;
import com.here.sdk.gestures.GestureState;
import com.here.sdk.mapview.MapCamera;
import com.here.sdk.mapview.MapError;
import com.here.sdk.mapview.MapImage;
import com.here.sdk.mapview.MapImageFactory;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapScene;
import com.here.sdk.mapview.MapScheme;
import com.here.sdk.mapview.MapView;
import com.here.sdk.mapview.MapViewBase;
import com.here.sdk.mapview.PickMapItemsResult;
import com.here.sdk.search.Place;
import com.here.sdk.search.SearchCallback;
import com.here.sdk.search.SearchEngine;
import com.here.sdk.search.SearchError;
import com.here.sdk.search.SearchOptions;
import com.here.sdk.search.SuggestCallback;
import com.here.sdk.search.Suggestion;
import com.here.sdk.search.TextQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListMapActivity extends AppCompatActivity {
    MapView mapView;
    public GeoCoordinates geoCoordinates1;
    MapCamera camera;
    ProgressDialog pd;
    Button bt1, bt2;
    /**
     * Counts clicks on list rows and result markers together, but only while the "fads_place_item"
     * flag is on. With the flag on, clicks 1, 4, 8, 12 and so on show an ad first: the first click
     * is caught by isFirst, and after that countbtn % 4 == 0 picks every fourth.
     */
    int countbtn = 0;
    boolean is_Search;
    private SearchEngine searchEngine;
    /**
     * Latest search results, null until a search completes; list row positions index straight into
     * it, so it must be replaced together with the adapter.
     */
    List<Place> s_ResultList;
    public static int howmany;
    /**
     * Position from the single-shot location fix that the camera was centred on.
     */
    GeoCoordinates geoCoordinates;
    /**
     * Metadata of the last result marker that was tapped, cast from the marker's custom value.
     */
    SearchResultMetadata searchResultMetadata;
    MapMarker window_marker;
    FusedLocationProviderClient client;
    private AdView adaptive_adView;
    android.widget.ListView list;
    TextView ltxt, mtxt;
    int pos;
    private FrameLayout adContainerView;
    AdView adView;
    ProgressDialog dialog;
    RelativeLayout maplayout, listlayout, ban_lay, anim_lay, map_lay, list_lay;
    private TextView mTextMessage;
    private FirebaseAnalytics firebaseAnalytics;
    private Bundle bundle;
    SharedPreferences sp;
    static int icn_id = 0, icn_id1 = 0;
    com.facebook.ads.AdView fbadView;
    /**
     * Drawable ids handed to MyBaseAdapter together with each result list.
     */
    Integer[] imageId = {
            R.drawable.airports,
            R.drawable.amusement,
            R.drawable.aquerium,
            R.drawable.atms,
            R.drawable.banks,
            R.drawable.bar,
            R.drawable.beach,
            R.drawable.bookstore,
            R.drawable.bus,
            R.drawable.cafe,
            R.drawable.cardealer,
            R.drawable.cemetary,
            R.drawable.church,
            R.drawable.clothstore,
            R.drawable.court,
            R.drawable.dentist,
            R.drawable.florist,
            R.drawable.food,
            R.drawable.fuel,
            R.drawable.gym,
            R.drawable.haircare,
            R.drawable.hospital,
            R.drawable.hotel,
            R.drawable.jewelary,
            R.drawable.laundry,
            R.drawable.library,
            R.drawable.mosque,
            R.drawable.park,
            R.drawable.pharmacy,
            R.drawable.postoffice,
            R.drawable.resort,
            R.drawable.salon,
            R.drawable.school,
            R.drawable.shopping,
            R.drawable.stadium,
            R.drawable.supermarket,
            R.drawable.temple,
            R.drawable.theatre,
            R.drawable.zoo,
    };
    /**
     * Shows the list layout for the dashboard item and the map layout for the notifications item;
     * returning true marks the selection as handled, and any other id returns false.
     */
    private NavigationBarView.OnItemSelectedListener
            mOnNavigationItemSelectedListener = new NavigationBarView.OnItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_dashboard:
                    listlayout.setVisibility(View.VISIBLE);
                    maplayout.setVisibility(View.GONE);
                    return true;
                case R.id.navigation_notifications:
                    listlayout.setVisibility(View.GONE);
                    maplayout.setVisibility(View.VISIBLE);
                    return true;
            }
            return false;
        }
    };
    /**
     * Preferences file "LanguagePref": "selectedlan" tells whether the user picked a language, and
     * the code is stored under the SELECTED_LANGUAGE1 key.
     */
    private SharedPreferences lanPreferences;
    private boolean isLangSelected;
    String language = "";
    String deviceLanguage;
    String SELECTED_LANGUAGE1="language";
    /**
     * Holds each marker added through addPoiMapMarker, so clearMap can take them off the scene;
     * markers added any other way would stay when results change.
     */
    private final List<MapMarker> mapMarkerList = new ArrayList<>();


    /**
     * The locale is applied before setContentView, so the layout inflated below resolves strings
     * and resources for the chosen language.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lanPreferences = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        isLangSelected = lanPreferences.getBoolean("selectedlan", false);
        language = lanPreferences.getString(SELECTED_LANGUAGE1, "");
        deviceLanguage = Locale.getDefault().getLanguage();
        // A saved choice wins over the device language: saved "fr" on an "en" device gives "fr".
        // Both inner branches pass the same code, because they only differ when language equals
        // deviceLanguage, and nothing saved falls back to the device language.
        if (isLangSelected) {
            if (language.equals(deviceLanguage)) {
                setAppLocale(deviceLanguage);
            } else {
                setAppLocale(language);
            }
        } else {

            setAppLocale(deviceLanguage);

        }
        setContentView(R.layout.activity_list_map);


        // Get a MapView instance from layout.
        mapView = findViewById(R.id.map_view);
        // The MapView must get onCreate, with the saved state, before a scene is loaded into it.
        mapView.onCreate(savedInstanceState);
        // Starts the map chain; searching and gestures wait until the scene has loaded and a
        // location has arrived.
        loadMapScene1();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Names the screen for analytics; the bundle built next is the parameter set passed to
        // every event logged from this activity.
        firebaseAnalytics.setCurrentScreen(ListMapActivity.this, "PlaceAct2", "PlaceAct2");
        bundle=new Bundle();
        this.bundle.putString("Placeslist", "Placeslist");
        sp = getSharedPreferences("moreapps", 0);

        // If construction fails, the outer block shows the RuntimeException's message and closes
        // the screen, since every search and long press needs the engine.
        try {
            try {
                searchEngine = new SearchEngine();
            } catch (InstantiationErrorException e) {
                throw new RuntimeException("Initialization of SearchEngine failed: " + e.error.name());
            }
        } catch (Exception e) {
            Toast.makeText(ListMapActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            finish();
        }

        dialog = new ProgressDialog(ListMapActivity.this);
        // Created here because the ad methods read adUntil.interstitial on every click that shows
        // an ad.
        adUntil = new AdUntil(ListMapActivity.this);

        anim_lay = (RelativeLayout) findViewById(R.id.animlay);

        list = (ListView) findViewById(R.id.listview);
        listlayout = (RelativeLayout) findViewById(R.id.listlayout);
        maplayout = (RelativeLayout) findViewById(R.id.maplayout);

        ban_lay = (RelativeLayout) findViewById(R.id.top_lay);

        mTextMessage = (TextView) findViewById(R.id.message);
        // The map tab starts active, so the map is shown and its label is white while the list
        // label uses the transparent colour.
        listlayout.setVisibility(View.GONE);
        maplayout.setVisibility(View.VISIBLE);
        TextView mapview_text = (TextView) findViewById(R.id.navigation_notifications_text);
        TextView listview_text = (TextView) findViewById(R.id.navigation_dashboard_text);
        RelativeLayout mapview = (RelativeLayout) findViewById(R.id.navigation_notifications);
        RelativeLayout listview = (RelativeLayout) findViewById(R.id.navigation_dashboard);
        mapview_text.setTextColor(getResources().getColor(R.color.white_color));
        listview_text.setTextColor(getResources().getColor(R.color.transp));


        // Tapping the map tab hides the list and swaps the label colours so the white one marks
        // the active tab.
        mapview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listlayout.setVisibility(View.GONE);
                maplayout.setVisibility(View.VISIBLE);
                mapview_text.setTextColor(getResources().getColor(R.color.white_color));
                listview_text.setTextColor(getResources().getColor(R.color.transp));
            }
        });
        // Mirror of the map tab handler: shows the list and makes its label the white one.
        listview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listlayout.setVisibility(View.VISIBLE);
                maplayout.setVisibility(View.GONE);
                listview_text.setTextColor(getResources().getColor(R.color.white_color));
                mapview_text.setTextColor(getResources().getColor(R.color.transp));
            }
        });

        // Drawing system bar backgrounds has to be enabled, and translucency cleared, for
        // setStatusBarColor to take effect.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.statusbar));

        // The banner loads only when remote config exists and "banner_listmap" is "yes" in any
        // letter case; otherwise adContainerView stays null, which querySearchCallback checks
        // before hiding it.
        if (SpalshCodeNew.mFirebaseRemoteConfig!=null && SpalshCodeNew.mFirebaseRemoteConfig.getString("banner_listmap").equalsIgnoreCase("yes")){
            loadAdaptiveBanner();
        }



        // The footer becomes one extra row after the results, so with 30 places it sits at
        // position 30.
        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footer = inflater.inflate(R.layout.footer, null, false);

        list.addFooterView(footer);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Logged before the footer check, so footer clicks are counted too.
                firebaseAnalytics.logEvent("Placeslist", bundle);

                pos = position;
                // The footer row has no place behind it.
                if (s_ResultList == null || position >= s_ResultList.size()) {
                    return;
                }
                GeoCoordinates geoCoordinates1 = s_ResultList.get(position).getGeoCoordinates();
                String discoveryResult = s_ResultList.get(position).getTitle();
                // Utils.add_text is set before the details screen opens, the same as for marker
                // taps.
                Utils.add_text = s_ResultList.get(position).getAddress().addressText;
                // With the ad flag on, the click is counted and may go through an interstitial;
                // with it off, the details open at once.
                if (SpalshCodeNew.mFirebaseRemoteConfig!=null && SpalshCodeNew.mFirebaseRemoteConfig.getString("fads_place_item").equalsIgnoreCase("yes")) {

                    countbtn++;
                    if (!isFirst) {
                        isFirst = true;
                        callenew_ad(geoCoordinates1, discoveryResult);
                    } else if (countbtn % 4 == 0) {
                        callenew_ad(geoCoordinates1, discoveryResult);
                    } else {
                        callIntent(geoCoordinates1, discoveryResult);
                    }

                } else {
                    callIntent(geoCoordinates1, discoveryResult);
                }

            }
        });


    }

    // Loads the night map scheme and then centres on the current location.
    private void loadMapScene1() {
        // Nothing happens if the view is no longer valid or the scene fails to load, so no
        // location request or search follows.
        if (mapView.isValid()) {
            mapView.getMapScene().loadScene(MapScheme.NORMAL_NIGHT, new MapScene.LoadSceneCallback() {
                @Override
                public void onLoadScene(@Nullable MapError mapError) {
                    if (mapError == null) {
                        runLoadMapScene(ListMapActivity.this);
                    }
                }
            });
        }
    }

    /**
     * Shows a non-cancellable progress dialog, waits for one location fix, then centres the map,
     * enables gestures and queues the nearby search.
     */
    private void loadMapScene() {
        pd = new ProgressDialog(ListMapActivity.this);
        pd.setMessage("Getting nearby places ...");
        pd.setCancelable(false);
        // Guards against showing the dialog on an activity that has already been destroyed.
        if (isDestroyed()) {
            return;
        }
        if (pd != null && !pd.isShowing()) {
            pd.show();
        }

        camera = mapView.getCamera();
        // Gestures are only enabled once a fix arrives, so taps and long presses before then do
        // nothing.
        SingleShotLocationProvider.requestSingleUpdate(ListMapActivity.this,
                new SingleShotLocationProvider.LocationCallback() {
                    @Override
                    public void onNewLocationAvailable(SingleShotLocationProvider.GPSCoordinates location) {
                        if (location != null) {
                            geoCoordinates = new GeoCoordinates(location.latitude, location.longitude);
                            if (geoCoordinates != null) {

                                // Centres on the fix at zoom level 14; the viewport search later
                                // covers whatever area that view shows.
                                camera.lookAt(geoCoordinates);
                                camera.zoomTo(14.0);
                                enableTapHandler(ListMapActivity.this);
                                enableLongPressHandler(ListMapActivity.this);
                                // The search is queued 1000 ms after the camera is moved; its
                                // GeoBox is read from the view when it runs, not now.
                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        new MyTask().execute();
                                    }
                                }, 1000);

                            }
                        }
                    }
                });
    }

    /**
     * Back simply closes this screen.
     */
    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public void onDestroy() {
        // Each lifecycle call reaches the MapView, so it renders and releases its resources with
        // the activity.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Forwarded to the MapView so it pauses and resumes rendering with the activity.
     */
    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    /**
     * Wraps the viewport search: doInBackground posts the search to the UI thread and returns
     * AdUntil.web at once, and onPostExecute then closes the progress dialog from loadMapScene.
     */
    public class MyTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... strings) {
            // The search touches the map view and its markers, so it runs on the main thread.
            runOnUiThread(() -> runViewportSearch(ListMapActivity.this, AdUntil.web));
            return AdUntil.web;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The task may finish after the activity is gone; touching its dialog then is skipped.
            if (isDestroyed()) {
                return;
            }
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
        }
    }

    /**
     * Asks for a single place, in British English, at the pressed point; addressSearchCallback
     * reads list.get(0) for the result.
     */
    private void getAddressForCoordinates(GeoCoordinates geoCoordinates) {
        SearchOptions reverseGeocodingOptions = new SearchOptions();
        reverseGeocodingOptions.languageCode = LanguageCode.EN_GB;
        reverseGeocodingOptions.maxItems = 1;

        searchEngine.search(geoCoordinates, reverseGeocodingOptions, addressSearchCallback);
    }



    /**
     * Attaches the Place to a marker as custom metadata so that a tapped marker can be mapped back
     * to its search result; getTag returns a fixed label for this value type.
     */
    public static class SearchResultMetadata implements CustomMetadataValue {
        public final Place searchResult;

        public SearchResultMetadata(Place searchResult) {
            this.searchResult = searchResult;
        }

        @Override
        @NonNull
        public String getTag() {
            return "SearchResult Metadata";
        }
    }

    /**
     * Clears the previous result markers, then searches the text inside the visible map area for
     * up to 30 places in US English; results arrive in querySearchCallback.
     */
    private void searchInViewport(String queryString) {
        autoSuggestExample();
        clearMap();
        is_Search = true;
        GeoBox geoBox = getMapViewGeoBox();

        TextQuery.Area queryArea = new TextQuery.Area(geoBox);
        TextQuery textQuery = new TextQuery(queryString, queryArea);

        SearchOptions searchOptions = new SearchOptions();
        searchOptions.languageCode = LanguageCode.EN_US;
        searchOptions.maxItems = 30;

        searchEngine.search(textQuery, searchOptions, querySearchCallback);

    }

    private void clearMap() {
        for (MapMarker mapMarker : mapMarkerList) {
            mapView.getMapScene().removeMapMarker(mapMarker);
        }
        mapMarkerList.clear();
    }

    /**
     * Converts the view's corners to coordinates: screen y grows downward, so pixel (0, height) is
     * the south-west corner and (width, 0) the north-east corner; for a 1080×1920 view these are
     * (0, 1920) and (1080, 0).
     */
    private GeoBox getMapViewGeoBox() {
        int mapViewWidthInPixels = mapView.getWidth();
        int mapViewHeightInPixels = mapView.getHeight();

        Point2D bottomLeftPoint2D = new Point2D(0, mapViewHeightInPixels);
        Point2D topRightPoint2D = new Point2D(mapViewWidthInPixels, 0);

        GeoCoordinates southWestCorner = mapView.viewToGeoCoordinates(bottomLeftPoint2D);
        GeoCoordinates northEastCorner = mapView.viewToGeoCoordinates(topRightPoint2D);

        return new GeoBox(southWestCorner, northEastCorner);
    }

    /**
     * Sends three suggestion requests, for "p", "pi" and "piz", around the map centre, each capped
     * at 5 items, all answered by autosuggestCallback.
     */
    private void autoSuggestExample() { // ------- FIND SUGGESTIONS -----------

        GeoCoordinates centerGeoCoordinates = getMapViewCenter();

        SearchOptions searchOptions = new SearchOptions();
        searchOptions.languageCode = LanguageCode.EN_US;
        searchOptions.maxItems = 5;

        TextQuery.Area queryArea = new TextQuery.Area(centerGeoCoordinates);
        searchEngine.suggest(new TextQuery("p", queryArea), searchOptions, autosuggestCallback);
        searchEngine.suggest(new TextQuery("pi", queryArea), searchOptions, autosuggestCallback);
        searchEngine.suggest(new TextQuery("piz", queryArea), searchOptions, autosuggestCallback);
    }

    /**
     * Returns the camera's target point, or null when the view is no longer valid.
     */
    private GeoCoordinates getMapViewCenter() {
        if (mapView.isValid()) {
            return mapView.getCamera().getState().targetCoordinates;
        }

        return null;
    }

    /**
     * Shows either the search error or the address text of the single reverse-geocoded place in a
     * dialog.
     */
    private final SearchCallback addressSearchCallback = new SearchCallback() {
        @Override
        public void onSearchCompleted(@Nullable SearchError searchError, @Nullable List<Place> list) {
            if (searchError != null) {
                showMessageDialog(ListMapActivity.this, "Reverse geocoding", "Error: " + searchError.toString());
                return;
            }

            showMessageDialog(ListMapActivity.this, "Reverse geocoded address:", list.get(0).getAddress().addressText);
        }
    };
    /**
     * On error, hides the banner container if one was created and reports the error. On success,
     * the list becomes s_ResultList, a fresh adapter and one marker per place, so row positions
     * and marker metadata refer to the same Place objects.
     */
    private final SearchCallback querySearchCallback = new SearchCallback() {
        @Override
        public void onSearchCompleted(@Nullable SearchError searchError, @Nullable List<Place> list) {
            if (searchError != null) {
                if (getAdContainerView(ListMapActivity.this) != null) {
                    getAdContainerView(ListMapActivity.this).setVisibility(View.GONE);
                }
                showMessageDialog(ListMapActivity.this, "Search", "Error: " + searchError.toString());
                return;
            }
            s_ResultList = list;

            ListMapActivity.this.list.setAdapter(new MyBaseAdapter(getApplicationContext(), s_ResultList, imageId));
            // Add new marker for each search result on map.
            for (Place searchResult : list) {
                Metadata metadata = new Metadata();
                // Stored under "key_search_result", the key pickMapMarker looks up to tell result
                // markers from plain ones.
                metadata.setCustomValue("key_search_result", new SearchResultMetadata(searchResult));
                addMapMarkerWithMetadata(ListMapActivity.this, searchResult.getGeoCoordinates(), metadata);
            }
        }
    };
    /**
     * Replaces s_ResultList with geocoding results and marks each on the map with a plain marker;
     * without metadata these markers do not open details when tapped. The dialog then reports how
     * many places came back.
     */
    private final SearchCallback geocodeAddressSearchCallback = new SearchCallback() {
        @Override
        public void onSearchCompleted(SearchError searchError, List<Place> list) {
            if (searchError != null) {
                showMessageDialog(ListMapActivity.this, "Geocoding", "Error: " + searchError.toString());
                return;
            }

            s_ResultList = list;
            for (Place geocodingResult : list) {
                GeoCoordinates geoCoordinates = geocodingResult.getGeoCoordinates();
                String title = geocodingResult.getAddress().addressText;
                double latitude = geoCoordinates.latitude;

                addMapMarkerAt(ListMapActivity.this, geoCoordinates);
            }

            showMessageDialog(ListMapActivity.this, "Geocoding result", "Size: " + list.size());
        }
    };

    /**
     * Errors are ignored without notice; for each suggestion that carries a place, its address
     * text is read.
     */
    private final SuggestCallback autosuggestCallback = new SuggestCallback() {
        @Override
        public void onSuggestCompleted(@Nullable SearchError searchError, @Nullable List<Suggestion> list) {
            if (searchError != null) {
                return;
            }

            for (Suggestion suggestion : list) {
                Place suggestionPlace = suggestion.getPlace();

                if (suggestionPlace != null) {
                    String suggestionTitle = suggestionPlace.getAddress().addressText;
                }
            }
        }

    };

    /**
     * Setting the listener replaces any earlier tap listener on the map's gestures.
     */
    private void setTapGestureHandler() {
        if (mapView.isValid()) {
            mapView.getGestures().setTapListener(tapGestureState -> {
                handleTap(tapGestureState);
            });
        }
    }

    /**
     * Static entry point taking the activity explicitly; loadMapScene calls it after the first
     * location fix.
     */
    public static void enableTapHandler(ListMapActivity listmap) {
        listmap.setTapGestureHandler();
    }

    private void handleTap(Point2D origin) {

        pickMapMarker(origin);
    }

    private void showDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.show();
    }

    private void setLongPressGestureHandler() {
        if (mapView.isValid()) {
            mapView.getGestures().setLongPressListener((gestureState, touchPoint) -> {
                handleLongPress(gestureState, touchPoint);
            });
        }
    }

    public static void enableLongPressHandler(ListMapActivity listmap) {
        listmap.setLongPressGestureHandler();
    }

    /**
     * Acts only on BEGIN, so one long press adds one marker and one lookup rather than one per
     * gesture update. A point that maps to no coordinates is ignored.
     */
    private void handleLongPress(GestureState gestureState, Point2D touchPoint) {
        if (gestureState == GestureState.BEGIN) {
            GeoCoordinates geoCoordinates = mapView.viewToGeoCoordinates(touchPoint);
            if (geoCoordinates == null) {
                return;
            }
            addPoiMapMarker(geoCoordinates);
            getAddressForCoordinates(geoCoordinates);
        }
    }

    /**
     * Plain marker, kept in mapMarkerList so clearMap removes it before the next search.
     */
    private void addPoiMapMarker(GeoCoordinates geoCoordinates) {
        MapMarker mapMarker = createPoiMapMarker(geoCoordinates);
        mapView.getMapScene().addMapMarker(mapMarker);
        mapMarkerList.add(mapMarker);
    }

    /**
     * Same as the plain overload, but the metadata is set before the marker is added, making it a
     * result marker that taps can open.
     */
    private void addPoiMapMarker(GeoCoordinates geoCoordinates, Metadata metadata) {
        MapMarker mapMarker = createPoiMapMarker(geoCoordinates);
        mapMarker.setMetadata(metadata);
        mapView.getMapScene().addMapMarker(mapMarker);
        mapMarkerList.add(mapMarker);
    }

    /**
     * Anchor (0.5, 1) puts the bottom centre of the image on the coordinates, so the pin's tip
     * marks the place.
     */
    private MapMarker createPoiMapMarker(GeoCoordinates geoCoordinates) {
        MapImage mapImage = MapImageFactory.fromResource(this.getApplicationContext().getResources(), R.drawable.marker);
        return new MapMarker(geoCoordinates, mapImage, new Anchor2D(0.5, 1));
    }

    /**
     * Static wrapper that passes a gesture to the given activity's private long-press handling.
     */
    public static void forwardLongPress(ListMapActivity listmap, GestureState gestureState, Point2D touchPoint) {
        listmap.handleLongPress(gestureState, touchPoint);
    }

    public static void forwardTap(ListMapActivity listmap, Point2D point2D) {
        listmap.handleTap(point2D);
    }


    /**
     * Static wrappers like this take the activity explicitly and call its private members; the
     * search callbacks in this class use them.
     */
    public static void showMessageDialog(ListMapActivity listMapActivity, String title, String message) {
        listMapActivity.showDialog(title, message);
    }


    public static void addMapMarkerAt(ListMapActivity listMapActivity, GeoCoordinates geoCoordinates) {
        listMapActivity.addPoiMapMarker(geoCoordinates);
    }


    public static void addMapMarkerWithMetadata(ListMapActivity listMapActivity, GeoCoordinates geoCoordinates, Metadata metadata) {
        listMapActivity.addPoiMapMarker(geoCoordinates, metadata);
    }


    public static void runViewportSearch(ListMapActivity listMapActivity, String text) {
        listMapActivity.searchInViewport(text);
    }


    public static void runLoadMapScene(ListMapActivity listMapActivity) {
        listMapActivity.loadMapScene();
    }


    /**
     * Null when the banner was never loaded, which callers check.
     */
    public static FrameLayout getAdContainerView(ListMapActivity listMapActivity) {
        return listMapActivity.adContainerView;
    }


    /**
     * Picks markers within 2 pixels of the tap and uses the first one returned as the topmost.
     * Only markers carrying "key_search_result" metadata go on to details; long-press and
     * geocoding markers have none and are ignored.
     */
    private void pickMapMarker(final Point2D screenCoordinate) {
        float radiusInPixel = 2;
        mapView.pickMapItems(screenCoordinate, radiusInPixel, new MapViewBase.PickMapItemsCallback() {
            @Override
            public void onPickMapItems(@Nullable PickMapItemsResult pickMapItemsResult) {
                if (pickMapItemsResult == null) {
                    return;
                }

                // This local list shadows the field of the same name; it holds only the picked
                // markers.
                List<MapMarker> mapMarkerList = pickMapItemsResult.getMarkers();
                if (mapMarkerList.size() == 0) {
                    return;
                }
                MapMarker topmostMapMarker = mapMarkerList.get(0);
                Metadata metadata = topmostMapMarker.getMetadata();
                if (metadata != null) {
                    final CustomMetadataValue customMetadataValue = metadata.getCustomValue("key_search_result");
                    if (customMetadataValue != null) {
                        GeoCoordinates geoCoordinates = topmostMapMarker.getCoordinates();
                        // Only SearchResultMetadata values are stored under this key in this
                        // class, so the cast matches.
                        searchResultMetadata = (SearchResultMetadata) customMetadataValue;
                        String discoveryResult = searchResultMetadata.searchResult.getTitle();
                        // Utils.add_text holds the address the details show, as on list clicks.
                        Utils.add_text = searchResultMetadata.searchResult.getAddress().addressText;
                        firebaseAnalytics.logEvent("Nearby_list_marker", bundle);

                        // Same ad gating as list clicks, sharing countbtn and isFirst, so rows and
                        // markers count toward one sequence.
                        if (SpalshCodeNew.mFirebaseRemoteConfig!=null && SpalshCodeNew.mFirebaseRemoteConfig.getString("fads_place_item").equalsIgnoreCase("yes")) {
                            countbtn++;
                            if (!isFirst) {
                                isFirst = true;
                                map_callenew_ad(geoCoordinates, discoveryResult);
                            } else if (countbtn % 4 == 0) {
                                map_callenew_ad(geoCoordinates, discoveryResult);
                            } else {
                                callIntent_map(geoCoordinates, discoveryResult);
                            }

                        } else {
                            callIntent_map(geoCoordinates, discoveryResult);
                        }

                    }
                }

            }
        });

    }
    /**
     * False until the first counted click from either the list or the map, which always shows an
     * ad.
     */
    boolean isFirst;


    /**
     * Opens the details screen with the place's "lat", "longi" and "name" extras and
     * "from_explore" set to false; callIntent_map builds the same intent.
     */
    public void callIntent(GeoCoordinates geoCoordinates, String discoveryResult) {

        Intent intent = new Intent(getApplicationContext(), PlacesDetailsActivity.class);
        intent.putExtra("lat", geoCoordinates.latitude);
        intent.putExtra("longi", geoCoordinates.longitude);
        intent.putExtra("name", discoveryResult);
        intent.putExtra("from_explore",false);
        startActivity(intent);
    }

    public void callIntent_map(GeoCoordinates geoCoordinates, String discoveryResult) {

        Intent intent = new Intent(getApplicationContext(), PlacesDetailsActivity.class);
        intent.putExtra("lat", geoCoordinates.latitude);
        intent.putExtra("longi", geoCoordinates.longitude);
        intent.putExtra("name", discoveryResult);
        intent.putExtra("from_explore",false);
        startActivity(intent);
    }

    /**
     * Sets adContainerView here only, and clears it before adding the new AdView so it holds a
     * single banner. The ad's width comes from getAdSize, and each ad event is logged with this
     * screen's bundle.
     */
    @SuppressLint("MissingPermission")
    private void loadAdaptiveBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        adaptive_adView = new AdView(this);
        adaptive_adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainerView.removeAllViews();
        adContainerView.addView(adaptive_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adaptive_adView.setAdSize(adSize);
        adaptive_adView.loadAd(adRequest);
        adaptive_adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                firebaseAnalytics.logEvent("LMA_banner_clicked", getBundle(ListMapActivity.this));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                firebaseAnalytics.logEvent("LMA_banner_impression", getBundle(ListMapActivity.this));
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                firebaseAnalytics.logEvent("LMA_banner_loaded", getBundle(ListMapActivity.this));
            }
        });
    }

    /**
     * The ad width is in density-independent pixels: 1080 px wide at density 2.75 gives 392.7,
     * truncated to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Holds the interstitial currently loaded; the ad methods set its interstitial to null once it
     * has been shown or has failed to show.
     */
    AdUntil adUntil;

    /**
     * If an interstitial is ready, it is shown and the details open once it is dismissed or fails
     * to show. Otherwise a new ad is requested behind a non-cancellable "loading..." dialog, and
     * after 5800 ms the ad is shown if it has loaded, or the details open directly if not.
     */
    public void callenew_ad(GeoCoordinates geoCoordinate, String discoveryResult) {

        if (adUntil.interstitial != null) {
            adUntil.interstitial.show(ListMapActivity.this);
            adUntil.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    firebaseAnalytics.logEvent("placelist_fullad_clicked", getBundle(ListMapActivity.this));
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    // AppOpenManager.appOpenAdHandle is set false while the interstitial shows and
                    // true again once it is dismissed.
                    AppOpenManager.appOpenAdHandle = true;
                    // Clear the reference so the same ad is not shown a second time.
                    adUntil.interstitial = null;

                    callIntent(geoCoordinate, discoveryResult);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    adUntil.interstitial = null;
                    callIntent(geoCoordinate, discoveryResult);
                }

                @Override
                public void onAdImpression() {
                    AppOpenManager.appOpenAdHandle = false;
                    firebaseAnalytics.logEvent("placelist_fullad_impression", getBundle(ListMapActivity.this));
                }
            });


        } else {


            adUntil.loadAd_newAd();
            dialog.setMessage("loading...");

            dialog.setCancelable(false);
            dialog.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the activity was destroyed during the wait, nothing is shown or opened.
                    if (isDestroyed()) {
                        return;
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    if (adUntil.interstitial != null) {
                        adUntil.interstitial.show(ListMapActivity.this);
                        adUntil.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                firebaseAnalytics.logEvent("placelist_fullad_clicked", getBundle(ListMapActivity.this));
                            }
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AppOpenManager.appOpenAdHandle = true;
                                adUntil.interstitial = null;
                                callIntent(geoCoordinate, discoveryResult);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                adUntil.interstitial = null;

                                callIntent(geoCoordinate, discoveryResult);
                            }

                            @Override
                            public void onAdImpression() {
                                AppOpenManager.appOpenAdHandle = false;
                                firebaseAnalytics.logEvent("placelist_fullad_impression", getBundle(ListMapActivity.this));
                            }
                        });


                    } else {
                        callIntent(geoCoordinate, discoveryResult);

                    }
                }
            }, 5800);

        }


    }

    /**
     * Builds the locale from the lower-cased language code and writes it into the app's resource
     * configuration, which later resource lookups in this activity use.
     */
    private void setAppLocale(String locale) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(locale.toLowerCase()));
        resources.updateConfiguration(configuration, displayMetrics);
    }
    public static com.google.firebase.analytics.FirebaseAnalytics getFirebaseAnalytics(ListMapActivity listMapActivity) {
        return listMapActivity.firebaseAnalytics;
    }

    /**
     * Gives callbacks the shared analytics bundle built in onCreate.
     */
    public static Bundle getBundle(ListMapActivity listMapActivity) {
        return listMapActivity.bundle;
    }

    /**
     * Same flow as callenew_ad, but details open through callIntent_map and no analytics events
     * are logged for clicks or impressions.
     */
    public void map_callenew_ad(GeoCoordinates geoCoordinate, String discoveryResult) {

        if (adUntil.interstitial != null) {
            adUntil.interstitial.show(ListMapActivity.this);
            adUntil.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clear the reference so the same ad is not shown a second time.
                    AppOpenManager.appOpenAdHandle = true;
                    adUntil.interstitial = null;

                    callIntent_map(geoCoordinate, discoveryResult);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    adUntil.interstitial = null;
                    callIntent_map(geoCoordinate, discoveryResult);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    AppOpenManager.appOpenAdHandle = false;
                }
            });


        } else {


            adUntil.loadAd_newAd();
            dialog.setMessage("loading...");
            dialog.show();
            dialog.setCancelable(false);

            // Waits 5800 ms for the requested ad, then shows it if it loaded; otherwise it opens
            // the details right away.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed()) {
                        return;
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    if (adUntil.interstitial != null) {
                        adUntil.interstitial.show(ListMapActivity.this);
                        adUntil.interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                adUntil.interstitial = null;
                                AppOpenManager.appOpenAdHandle = true;
                                callIntent_map(geoCoordinate, discoveryResult);

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                adUntil.interstitial = null;

                                callIntent_map(geoCoordinate, discoveryResult);
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                                AppOpenManager.appOpenAdHandle = false;
                            }
                        });


                    } else {
                        callIntent_map(geoCoordinate, discoveryResult);

                    }
                }
            }, 5800);

        }


    }

}
