/*
 * Shows nearby places of one explore category on a map, in a horizontal strip inside a bottom
 * sheet, and in a full-screen list. onCreate loads the map scene first. Its callback asks for one
 * location fix, points the camera there, turns on tap handling and runs a category search. The
 * search callback fills both adapters from the same result list, drops a marker per place tagged
 * with SearchResultMetadata, and expands the sheet. A tap on a marker reads that metadata back and
 * opens PlacesDetailsActivity, while from_exlist tracks whether Back should return from the list
 * to the map.
 */
package com.dratara.maps.navigation.route.finder.explore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.maps.navigation.route.finder.AdUntil;
import com.dratara.maps.navigation.route.finder.R;
import com.dratara.maps.navigation.route.finder.SingleShotLocationProvider;
import com.dratara.maps.navigation.route.finder.Utils;
import com.dratara.maps.navigation.route.finder.places.PlacesDetailsActivity;
import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.CustomMetadataValue;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.LanguageCode;
import com.here.sdk.core.Metadata;
import com.here.sdk.core.Point2D;
import com.here.sdk.core.engine.SDKNativeEngine;
import com.here.sdk.core.errors.InstantiationErrorException;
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
import com.here.sdk.search.CategoryQuery;
import com.here.sdk.search.Place;
import com.here.sdk.search.PlaceCategory;
import com.here.sdk.search.SearchCallback;
import com.here.sdk.search.SearchEngine;
import com.here.sdk.search.SearchError;
import com.here.sdk.search.SearchOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that owns the map, the search engine and the views shared by the lifecycle methods, the
 * search callback and the tap handler.
 */
public class ListExplorePage extends AppCompatActivity {
    public static int howmany;
    /**
     * Markers placed by addPoiMapMarker; clearMap removes each one from the scene and empties the
     * list.
     */
    private final List<MapMarker> mapMarkerList = new ArrayList<>();
    private FirebaseAnalytics firebaseAnalytics;
    private Bundle bundle;
    private MapView mapView;
    private MapCamera camera;
    /**
     * Handler built on the thread that creates the activity, which is the UI thread.
     */
    private Handler mUiHandler = new Handler();
    ListView list2;
    ProgressDialog pd;
    String web;
    LinearLayout view_list;
    RelativeLayout nav_maplay1,ban_lay;
    LottieAnimationView ll_library;
    TextView no_list1;
    RelativeLayout listlayout;
    TextView text_list;
    ImageView ic_back;
    RecyclerView recycler_view_list;
    ImageView cat_ic,cat_ic2;
    TextView cat_name;
    /**
     * Result of the last successful search; the strip adapter and the list adapter are both built
     * from this one list.
     */
    public List<Place> s_ResultList;
    /**
     * Copied from the location fix in loadMapScene and passed to both adapters alongside each
     * place.
     */
    double latitude, longitude;
    FusedLocationProviderClient client;
    Activity mContext;
    private SearchEngine searchEngine;

    static String cur_name;
    RelativeLayout bottom_sheet,map_lay,list_lay,hide_lay;
    BottomSheetBehavior sheetBehavior;

    ImageView arrow_down;

    /**
     * Holds the metadata of the marker tapped most recently, set in pickMapMarker before the
     * details screen is opened.
     */
    SearchResultMetadata searchResultMetadata;


    /**
     * True only while the full-screen list is showing; onBackPressed checks it to decide between
     * going back to the map and leaving the activity.
     */
    boolean from_exlist=false;

    private TextView mTextMessage;
    private FrameLayout adContainerView;
    AdView adView;
    private AdView adaptive_adView;


    /**
     * Labels in the same order as imageId; both arrays hold 39 entries, so index i of one matches
     * index i of the other.
     */
    String names[] = {"Airport", "Amusement Park", "Aquerium", "ATM", "Bank", "Bar", "Beach", "Book Store", "Bus Station", "Cafe", "Car Dealer", "Cemetery", "Church", "Cloth Store", "Courthouse", "Dentist", "Florist", "Food", "Gas Station", "Gym", "Hair Care", "Hospital", "Hotel", "Jewellary", "Laundry", "Library", "Mosque", "Park", "Pharmacy", "Post Office", "Resort", "Salon", "School", "Shopping Mall", "Stadium", "Store", "Temples", "Theatres", "Zoo"};

    /**
     * Eleven icons in the same order as the icn_id2 branches in onCreate, 0 for accommodation
     * through 10 for geography.
     */
    Integer[] EimageId = {R.drawable.accomedation,R.drawable.shopping_a,R.drawable.eatdrink,R.drawable.outdoor,R.drawable.goingout,R.drawable.museum,R.drawable.building,R.drawable.business,R.drawable.transport,R.drawable.facilities,R.drawable.geography};

    /**
     * Per-category icons handed to MyBaseAdapter, index-aligned with names.
     */
    Integer[] imageId = {R.drawable.airports,R.drawable.amusement , R.drawable.aquerium,R.drawable.atms, R.drawable.banks, R.drawable.bar, R.drawable.beach,R.drawable.bookstore, R.drawable.bus, R.drawable.cafe, R.drawable.cardealer, R.drawable.cemetary, R.drawable.church, R.drawable.clothstore, R.drawable.court, R.drawable.dentist,R.drawable.florist ,R.drawable.food, R.drawable.fuel, R.drawable.gym, R.drawable.haircare,R.drawable.hospital, R.drawable.hotel, R.drawable.jewelary, R.drawable.laundry,R.drawable.library ,R.drawable.mosque, R.drawable.park, R.drawable.pharmacy, R.drawable.postoffice, R.drawable.resort,R.drawable.salon, R.drawable.school, R.drawable.shopping, R.drawable.stadium,R.drawable.supermarket, R.drawable.temple, R.drawable.theatre, R.drawable.zoo};

    static int icn_id1;

    Button bt1,bt2;

    TextView ltxt,mtxt;


    /**
     * Set only once a location fix arrives; exploreRequest centres its search area on it, so the
     * search must not run before the fix.
     */
    GeoCoordinates geoCoordinates;

    PlaceCategory cate;

    /**
     * Order matters here: mapView.onCreate runs before any scene is loaded, and the scene-load
     * chain is what later starts the location request and the search.
     */
    @Override
    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.explore_list_lay);
        mapView = findViewById(R.id.map_view);

        mapView.onCreate(savedInstanceState);
        loadMapScene1();

        mContext = this;

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        bundle = new Bundle();
        // The same bundle is reused for the banner and marker events logged later, so all of them
        // carry this key.
        bundle.putString("list_explore","list_explore");
        firebaseAnalytics.logEvent("list_explore",bundle);
        // A failed engine setup becomes an unchecked RuntimeException carrying the error name, so
        // onCreate stops and no search can run.
        try {

            searchEngine = new SearchEngine();
        } catch (InstantiationErrorException e) {
            throw new RuntimeException("Initialization of SearchEngine failed: " + e.error.name());
        }

        // Lets the window draw its own status bar background, so the colour set below takes
        // effect.
        Window window = ListExplorePage.this.getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.ex_statusbar));

        // Must run before the category block below, which writes into text_list, cat_ic, cat_ic2
        // and cat_name.
        init_var();

        // Chooses header text, icon and a category code from AdUntil.icn_id2. For example, 3 shows
        // the outdoor icon in cat_ic2 and hides cat_ic. A value outside 0–10 matches no branch and
        // leaves the header as laid out; an exception part way through skips the remaining header
        // updates, and onCreate carries on.
        try {
            int icn_id2 = AdUntil.icn_id2;
            if (icn_id2 == 0) {//Accomdation
                cate = new PlaceCategory("500");
                text_list.setText(getResources().getString(R.string.ex_acc) + " " + getResources().getString(R.string.ex_near_by));
                cat_ic.setVisibility(View.VISIBLE);
                cat_ic2.setVisibility(View.GONE);
                cat_ic.setImageResource(R.drawable.accomedation);
                cat_name.setText(getResources().getString(R.string.ex_acc));

            } else if (icn_id2 == 1) {//Shopping
                cate = new PlaceCategory("600");
                text_list.setText(getResources().getString(R.string.ex_shop) + " " + getResources().getString(R.string.ex_near_by));
                cat_ic.setVisibility(View.VISIBLE);
                cat_ic2.setVisibility(View.GONE);
                cat_ic.setImageResource(R.drawable.shopping_a);
                cat_name.setText(getResources().getString(R.string.ex_shop));
            } else if (icn_id2 == 2) {//Eat and Drink
                cate = new PlaceCategory("100");
                text_list.setText(getResources().getString(R.string.ex_eat) + " " + getResources().getString(R.string.ex_near_by));
                cat_ic.setVisibility(View.VISIBLE);
                cat_ic2.setVisibility(View.GONE);

                cat_ic.setImageResource(R.drawable.eatdrink);
                cat_name.setText(getResources().getString(R.string.ex_eat));
            } else if (icn_id2 == 3) {//Outdoor and Recreation
                cate = new PlaceCategory("550");
                text_list.setText(getResources().getString(R.string.ex_out) + " " + getResources().getString(R.string.ex_near_by));
                cat_ic.setVisibility(View.GONE);
                cat_ic2.setVisibility(View.VISIBLE);

                cat_ic2.setImageResource(R.drawable.outdoor);
                cat_name.setText(getResources().getString(R.string.ex_out));
            } else if (icn_id2 == 4) {//Going Out
                cate = new PlaceCategory("200");
                text_list.setText(getResources().getString(R.string.ex_going) + " " + getResources().getString(R.string.ex_near_by));
                cat_ic.setVisibility(View.GONE);
                cat_ic2.setVisibility(View.VISIBLE);

                cat_ic2.setImageResource(R.drawable.goingout);
                cat_name.setText(getResources().getString(R.string.ex_going));
            } else if (icn_id2 == 5) {//Museum and Education
                cate = new PlaceCategory("300");
                text_list.setText(getResources().getString(R.string.ex_mus) + " " + getResources().getString(R.string.ex_near_by));
                cat_ic.setVisibility(View.VISIBLE);
                cat_ic2.setVisibility(View.GONE);

                cat_ic.setImageResource(R.drawable.museum);
                cat_name.setText(getResources().getString(R.string.ex_mus));
            } else if (icn_id2 == 6) {//Building and Landmark
                cate = new PlaceCategory("900-9300");
                text_list.setText(getResources().getString(R.string.ex_build) + " " + getResources().getString(R.string.ex_near_by));
                cat_ic.setVisibility(View.GONE);
                cat_ic2.setVisibility(View.VISIBLE);

                cat_ic2.setImageResource(R.drawable.building);
                cat_name.setText(getResources().getString(R.string.ex_build));
            } else if (icn_id2 == 7) {//Business and Office
                cate = new PlaceCategory("700");
                text_list.setText(getResources().getString(R.string.ex_busi) + " " + getResources().getString(R.string.ex_near_by));
                cat_ic.setVisibility(View.GONE);
                cat_ic2.setVisibility(View.VISIBLE);

                cat_ic2.setImageResource(R.drawable.business);
                cat_name.setText(getResources().getString(R.string.ex_busi));
            } else if (icn_id2 == 8) {//Transport
                cate = new PlaceCategory("400");
                text_list.setText(getResources().getString(R.string.ex_trans) + " " + getResources().getString(R.string.ex_near_by));
                cat_ic.setVisibility(View.VISIBLE);
                cat_ic2.setVisibility(View.GONE);
                cat_ic.setImageResource(R.drawable.transport);
                cat_name.setText(getResources().getString(R.string.ex_trans));
            } else if (icn_id2 == 9) {//Facility
                cate = new PlaceCategory("800");
                text_list.setText(getResources().getString(R.string.ex_facilities) + " " + getResources().getString(R.string.ex_near_by));
                cat_ic.setVisibility(View.GONE);
                cat_ic2.setVisibility(View.VISIBLE);

                cat_ic2.setImageResource(R.drawable.facilities);
                cat_name.setText(getResources().getString(R.string.ex_facilities));
            } else if (icn_id2 == 10) {//Geography
                cate = new PlaceCategory("350");
                text_list.setText(getResources().getString(R.string.ex_geo) + " " + getResources().getString(R.string.ex_near_by));
                cat_ic.setVisibility(View.GONE);
                cat_ic2.setVisibility(View.VISIBLE);

                cat_ic2.setImageResource(R.drawable.geography);
                cat_name.setText(getResources().getString(R.string.ex_geo));
            }
        } catch (Exception e) {

        }

        // Start on the map view; the list layout appears only after the list button is tapped.
        listlayout.setVisibility(View.GONE);

        nav_maplay1.setVisibility(View.VISIBLE);

        bottom_sheet = findViewById(R.id.bn_lay);
        arrow_down = findViewById(R.id.arrw_down);


        // The sheet's state decides whether the horizontal result strip is shown.
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);

        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // 3 is the value of BottomSheetBehavior.STATE_EXPANDED. Expanding shows the strip,
                // and collapsing hides it, so the setState call at the end of a search is what
                // reveals the results.
                switch (newState) {
                    case 3:
                        //bottomsheet expanded state
                        recycler_view_list.setVisibility(View.VISIBLE);

                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        recycler_view_list.setVisibility(View.GONE);
                        //bottomsheet collapsed state
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // this method is called every time the bottomsheet change position

            }
        });


        // Toggles the sheet. Any state other than collapsed, such as dragging or expanded,
        // collapses it, and only a collapsed sheet is expanded.
        arrow_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                }
            }
        });

        // Switches to the full-screen list. The sheet is made INVISIBLE rather than GONE, so it
        // keeps its place in the layout, and onBackPressed makes it visible again.
        view_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                from_exlist=true;
                listlayout.setVisibility(View.VISIBLE);

                nav_maplay1.setVisibility(View.GONE);
                bottom_sheet.setVisibility(View.INVISIBLE);



            }
        });





        // Routes through onBackPressed so the back icon behaves like the system Back key,
        // including the list-to-map step.
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        // Adds the footer layout below the last row of the full-screen list, inflated without a
        // parent.
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View footerView = inflater.inflate(R.layout.footer, null, false);
        list2.addFooterView(footerView);


    }


    /**
     * First Back press while the list is open restores the map, the map layout and the sheet, and
     * clears from_exlist. Otherwise the activity is closed.
     */
    @Override
    public void onBackPressed() {

        if (from_exlist) {
            from_exlist = false;
            listlayout.setVisibility(View.GONE);
            nav_maplay1.setVisibility(View.VISIBLE);
            bottom_sheet.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * The map view gets each lifecycle call so it can start, pause and release its own rendering
     * with the activity.
     */
    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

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

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    /**
     * Shows a progress dialog before its background step and dismisses it afterwards; the
     * background step only hands back the current value of web.
     */
    public class MyTask extends AsyncTask<String, Void, String> {


        @Override
        public String doInBackground(String... strings) {

            return web;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            // Once the activity is destroyed, the dialog is no longer dismissed here.
            if (isDestroyed())
                return;
            if (pd != null) {
                pd.dismiss();
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            pd = new ProgressDialog(ListExplorePage.this);
            pd.setMessage("Getting Place details...");
            pd.show();
        }
    }

    /**
     * Looks up the views used across the class, sets the result strip to scroll horizontally, and
     * makes the map layout and loading animation visible.
     */
    public void init_var() {
        nav_maplay1 = findViewById(R.id.nav_maplay);
        nav_maplay1.setVisibility(View.VISIBLE);
        ll_library = findViewById(R.id.ll_library);
        ll_library.setVisibility(View.VISIBLE);
        list2 = findViewById(R.id.listview);
        no_list1 = findViewById(R.id.no_list);

        listlayout = findViewById(R.id.listlayout);
        text_list = findViewById(R.id.list_text1);
        ic_back = findViewById(R.id.back_ic);

        recycler_view_list = findViewById(R.id.recycler_list);
        // Horizontal manager for the strip in the bottom sheet, with nested scrolling off so the
        // strip does not take part in the sheet's drag scrolling.
        recycler_view_list.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        recycler_view_list.setNestedScrollingEnabled(false);

        cat_ic = findViewById(R.id.trav_ic);
        cat_ic2 = findViewById(R.id.trav_ic2);
        cat_name = findViewById(R.id.dist_km);
        view_list = findViewById(R.id.view_list1);
        ban_lay = findViewById(R.id.top_lay);
    }
    /**
     * Builds an anchored adaptive banner sized to the screen width and places it in the ad
     * container. The container is made visible only when an ad loads, and clicks, impressions and
     * loads are each logged as analytics events.
     */
    private void loadAdaptiveBanner() {
        adContainerView = findViewById(R.id.ad_view_container);
        adaptive_adView = new AdView(this);
        adaptive_adView.setAdUnitId(getString(R.string.admob_banner_id));

        // Any earlier view in the container is removed first, so the container holds only this
        // banner.
        adContainerView.removeAllViews();
        adContainerView.addView(adaptive_adView);

        // Initiate a generic request to load it with an ad.
        AdRequest adRequest = new AdRequest.Builder().build();


        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adaptive_adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adaptive_adView.loadAd(adRequest);

        adaptive_adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                firebaseAnalytics.logEvent("ex_list_banner_clicked",bundle);

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

                firebaseAnalytics.logEvent("ex_list_banner_adimpression",bundle);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainerView.setVisibility(View.VISIBLE);

                firebaseAnalytics.logEvent("ex_list_banner_loaded",bundle);
            }
        });
    }

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner.
     * For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        var display = getWindowManager().getDefaultDisplay();
        var outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        var density = outMetrics.density;

        var adWidth = (int) (outMetrics.widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }




    /**
     * Attaches the place metadata before adding the marker, so a tap can find the place, and
     * records the marker so clearMap can remove it later.
     */
    private void addPoiMapMarker(GeoCoordinates geoCoordinates, Metadata metadata) {
        MapMarker mapMarker = createPoiMapMarker(geoCoordinates);

        mapMarker.setMetadata(metadata);
        mapView.getMapScene().addMapMarker(mapMarker);
        mapMarkerList.add(mapMarker);
    }

    private void clearMap() {
        for (MapMarker mapMarker : mapMarkerList) {
            mapView.getMapScene().removeMapMarker(mapMarker);
        }
        mapMarkerList.clear();
    }

    /**
     * Releases the shared native engine and clears the shared reference, so a later
     * getSharedInstance returns null until a new engine is set.
     */
    private void disposeHERESDK() {
        SDKNativeEngine sdkNativeEngine = SDKNativeEngine.getSharedInstance();
        if (sdkNativeEngine != null) {
            sdkNativeEngine.dispose();
            SDKNativeEngine.setSharedInstance(null);
        }
    }

    /**
     * Wraps a search result so it can ride on a marker's Metadata under a custom key and be read
     * back on tap.
     */
    public static class SearchResultMetadata implements CustomMetadataValue {

        public final Place searchResult;

        public SearchResultMetadata(Place searchResult){
            this.searchResult = searchResult;
        }

        @NonNull
        @Override
        public String getTag() {
            return "SearchResult Metadata";
        }

    }

    /**
     * The anchor (0.5, 1) puts the bottom centre of the marker image on the coordinate, so the
     * pin's tip points at the place.
     */
    private MapMarker createPoiMapMarker(GeoCoordinates geoCoordinates) {
        Resources res = getApplicationContext().getResources();
        MapImage mapImage = MapImageFactory.fromResource(res, R.drawable.marker);
        Anchor2D anchor2D = new Anchor2D(0.5, 1);
        MapMarker mapMarker = new MapMarker(geoCoordinates, mapImage, anchor2D);

        return mapMarker;
    }

    /**
     * Searches up to 30 places of the given category around the current location, in US English.
     * On success it fills the strip and the list from the same results, adds a marker per place
     * and expands the sheet. On a search error it returns without touching any view, so the
     * loading animation and the empty-list state stay as they were.
     */
    private void exploreRequest(PlaceCategory category) {
            int maxItems = 30;
            CategoryQuery.Area queryArea = new CategoryQuery.Area(geoCoordinates);
            CategoryQuery query = new CategoryQuery(category, queryArea);
            SearchOptions searchOptions = new SearchOptions();
            searchOptions.languageCode = LanguageCode.EN_US;
            searchOptions.maxItems = maxItems;

            searchEngine.search(query, searchOptions, new SearchCallback() {
                @Override
                public void onSearchCompleted(SearchError searchError, List<Place> list) {
                    if (searchError != null) {
                        return;
                    }

                    int s_list = list.size();

                    s_ResultList = list;

                    recycler_view_list.setVisibility(View.VISIBLE);

                    QuizListAdapter adapter;

                    adapter = new QuizListAdapter(mContext, s_ResultList,latitude,longitude);
                    recycler_view_list.setAdapter(adapter);

                    no_list1.setVisibility(View.GONE);

                    MyBaseAdapter myBaseAdapter12 = new MyBaseAdapter(mContext, s_ResultList, imageId, latitude, longitude);
                    list2.setAdapter(myBaseAdapter12);

                    // Stop the loading animation once the results are in.
                    // The stop steps run only while the animation is playing; otherwise the
                    // animation view stays visible.
                    boolean isAnimated = ll_library.isAnimating();
                    if (isAnimated) {

                        ll_library.cancelAnimation();

                        ll_library.setVisibility(View.GONE);
                    }

                    bottom_sheet.setVisibility(View.VISIBLE);

                    // Each marker gets its Place under "key_search_result", the same key
                    // pickMapMarker reads back.
                    for (Place place : s_ResultList) {
                        Metadata metadata = new Metadata();
                        metadata.setCustomValue("key_search_result", new SearchResultMetadata(place));
                        addPoiMapMarker(place.getGeoCoordinates(), metadata);
                    }

                    // Expanding here fires the sheet callback, which makes the strip visible.
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });

    }

    /**
     * Asks for one location fix. Only a non-null fix moves the camera to zoom 14, turns on tap
     * handling and starts the search for AdUntil.ex_cate, so with no fix the map shows no results
     * and taps do nothing.
     */
    private void loadMapScene() {
        camera = mapView.getCamera();
        SingleShotLocationProvider.requestSingleUpdate(this, new SingleShotLocationProvider.LocationCallback() {
            @Override
            public void onNewLocationAvailable(SingleShotLocationProvider.GPSCoordinates location) {
                if (location != null) {
                    geoCoordinates = new GeoCoordinates(location.latitude, location.longitude);
                    latitude = location.latitude;
                    longitude = location.longitude;
                    // Shared static label for the user's position.
                    cur_name = "Your Location";
                    if (geoCoordinates != null) {

                        camera.lookAt(geoCoordinates);
                        camera.zoomTo(14);
                        setTapGestureHandler();
                        exploreRequest(AdUntil.ex_cate);
                    }
                }
            }
        });


    }

    /**
     * Loads the normal day scheme first. Only a successful load goes on to the location request
     * and then reloads the scene in the scheme stored under "mapType".
     */
    private void loadMapScene1() {
        // Load a scene from the SDK to render the map with a map scheme.Normal Day
        if (mapView.isValid()) {
            mapView.getMapScene().loadScene(MapScheme.NORMAL_DAY, new MapScene.LoadSceneCallback() {

                @Override
                public void onLoadScene(@Nullable MapError mapError) {
                    if (mapError == null) {
                        loadMapScene();
                        // The map type chosen in Settings (entries of @array/mode, 0-3).
                        MapScheme[] schemes = {MapScheme.NORMAL_DAY, MapScheme.SATELLITE, MapScheme.TOPO_DAY, MapScheme.HYBRID_DAY};
                        // The stored index selects from the four schemes, with 0 as the default; a
                        // stored value outside 0–3 would throw ArrayIndexOutOfBoundsException
                        // inside this callback.
                        loadMapSceneTypes(schemes[getSharedPreferences("myPrefs", MODE_PRIVATE).getInt("mapType", 0)]);

                    }
                }

            });
        }
    }

    /**
     * Swaps the map's scheme; the result of the load is not acted on.
     */
    private void loadMapSceneTypes(MapScheme mapScheme) {
        // Load a scene from the SDK to render the map with the given map scheme.
        if (mapView.isValid()) {
            mapView.getMapScene().loadScene(mapScheme, new MapScene.LoadSceneCallback() {

                @Override
                public void onLoadScene(@Nullable MapError mapError) {
                }

            });
        }
    }

    /**
     * Picks items within 2 pixels of the tap and uses the first marker returned. If it carries
     * search metadata, the place's address and coordinates are stored in the static Utils.add_text
     * and AdUntil.geoCoordinates_nav fields before PlacesDetailsActivity starts. That screen also
     * receives lat, longi, name and from_explore extras. Taps on empty map or on markers without
     * metadata do nothing.
     */
    private void pickMapMarker(final Point2D point2d) {
        float radiusInPixel = 2;
        mapView.pickMapItems(point2d, radiusInPixel, new MapViewBase.PickMapItemsCallback() {
            @Override
            public void onPickMapItems(@Nullable PickMapItemsResult pickMapItemsResult) {
                if (pickMapItemsResult == null) {
                    return;
                }

                List<MapMarker> markerList = pickMapItemsResult.getMarkers();

                if (markerList.size() == 0) {
                    return;
                }

                MapMarker topmostMapMarker = markerList.get(0);
                Metadata metadata = topmostMapMarker.getMetadata();
                if (metadata != null){
                    final CustomMetadataValue customMetadataValue = metadata.getCustomValue("key_search_result");
                    if (customMetadataValue != null){

                        searchResultMetadata = ((SearchResultMetadata) customMetadataValue);
                        String loc_name = searchResultMetadata.searchResult.getTitle();
                         String loc_add = searchResultMetadata.searchResult.getAddress().addressText;

                       Utils.add_text = searchResultMetadata.searchResult.getAddress().addressText;

                       Intent intent = new Intent(getApplicationContext(), PlacesDetailsActivity.class);
                       AdUntil.geoCoordinates_nav = topmostMapMarker.getCoordinates();
                       intent.putExtra("lat", topmostMapMarker.getCoordinates().latitude);
                       intent.putExtra("longi", topmostMapMarker.getCoordinates().longitude);
                       intent.putExtra("name", searchResultMetadata.searchResult.getTitle());
                       intent.putExtra("from_explore",true);
                       startActivity(intent);

                        firebaseAnalytics.logEvent("list_explore_marker",bundle);

                    }

                }
            }
        });
    }




    /**
     * Called only after a location fix and search have started, so marker taps are handled only
     * from that point on.
     */
    private void setTapGestureHandler() {
        if (mapView.isValid()) {

            mapView.getGestures().setTapListener((point) -> pickMapMarker(point));

        }
    }
}
