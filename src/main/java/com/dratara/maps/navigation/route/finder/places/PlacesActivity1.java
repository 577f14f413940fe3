/*
 * Shows a grid of place categories. When one is tapped with a connection available, it records the
 * category's index and search keyword in static fields and opens ListMapActivity; without a
 * connection it shows a full-screen notice instead. Three arrays run in parallel by index, each 39
 * long: the localized display names built in onCreate, the web keywords and the imageId icons.
 * onCreate applies the saved or device language before inflating the layout so that later
 * getString calls use it. Taps and banner ad events are logged to Firebase Analytics with one
 * shared Bundle.
 */
package com.dratara.maps.navigation.route.finder.places;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dratara.maps.navigation.route.finder.AdUntil;
import com.dratara.maps.navigation.route.finder.ListMapActivity;
import com.dratara.maps.navigation.route.finder.R;
import com.dratara.maps.navigation.route.finder.Utils;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.mapview.MapCamera;

import java.util.Locale;

public class PlacesActivity1 extends AppCompatActivity {
    /**
     * Last tapped grid position, written together with AdUntil.icn_id2 just before ListMapActivity
     * starts.
     */
    static int icn_id;
    Dialog nointernet_dialog;
    /**
     * Search keywords matched by index with imageId and the name array built in onCreate; all
     * three hold 39 entries, so a new category must go in at the same position in each.
     */
    String[] web = {
            "airport",
            "amusement-park",
            "aquarium",
            "atm",
            "bank",
            "bar",
            "beach",
            "book-store",
            "bus_station",
            "cafe",
            "car_dealer",
            "cemetery",
            "church",
            "cloth_store",
            "courthouse",
            "dentist",
            "florist",
            "food",
            "gas_station",
            "gym",
            "hair_care",
            "hospital",
            "lodging",
            "jewellery_store",
            "laundry",
            "library",
            "mosque",
            "park",
            "pharmacy",
            "post_office",
            "resort",
            "spa",
            "school",
            "shopping_mall",
            "stadium",
            "store",
            "place_of_worship",
            "movie_theater",
            "zoo",
    };
    MapCamera camera;
    FusedLocationProviderClient client;
    private SharedPreferences lanPreferences;
    private boolean isLangSelected;
    private Bundle bundle;
    /**
     * Static accessors that take the instance; the listeners below use them to reach the single
     * Bundle and analytics object created in onCreate.
     */
    public static Bundle getBundle(PlacesActivity1 instance) {
        return instance.bundle;
    }
    private FirebaseAnalytics firebaseAnalytics;
    public static FirebaseAnalytics getFirebaseAnalytics(PlacesActivity1 FirebaseAnalys) {
        return FirebaseAnalys.firebaseAnalytics;
    }

    String locationAddress_str = "";
    /**
     * Icon resources in the same order as web; MyBaseAdapter later reads the chosen index through
     * AdUntil.icn_id2 and gives every result row this category's icon.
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

    GridView list;
    LinearLayout layoutBottomSheet;
    SharedPreferences sp;
    SharedPreferences app_Preferences;
    ProgressDialog pd;

    @Override
    public void onBackPressed() {
        // Back finishes this activity directly.
        finish();
    }

    GeoCoordinates geoCoordinates;
    private FrameLayout load_FB_AdMob_ad, adContainerView;
    private AdView adaptive_adView;


    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lanPreferences = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        // When selectedlan is true the stored language is used, otherwise the device's; e.g.
        // stored "fr" on an "en" device gives "fr" if selected and "en" if not. The inner
        // comparison yields the same code either way.
        isLangSelected = lanPreferences.getBoolean("selectedlan", false);
        language = lanPreferences.getString("language", "");
        deviceLanguage = Locale.getDefault().getLanguage();
        // The locale is applied before setContentView, so the inflated layout and the getString
        // calls below resolve in that language.
        setAppLocale(isLangSelected ? (language.equals(deviceLanguage) ? deviceLanguage : language) : deviceLanguage);

        setContentView(R.layout.place_lay);
        // Display names in grid order, air_port first and then plc_name1 to plc_name38; the click
        // handler uses the tapped position to index this array and web together.
        String[] name = new String[]{
                getString(R.string.air_port),
                getString(R.string.plc_name1),
                getString(R.string.plc_name2),
                getString(R.string.plc_name3),
                getString(R.string.plc_name4),
                getString(R.string.plc_name5),
                getString(R.string.plc_name6),
                getString(R.string.plc_name7),
                getString(R.string.plc_name8),
                getString(R.string.plc_name9),
                getString(R.string.plc_name10),
                getString(R.string.plc_name11),
                getString(R.string.plc_name12),
                getString(R.string.plc_name13),
                getString(R.string.plc_name14),
                getString(R.string.plc_name15),
                getString(R.string.plc_name16),
                getString(R.string.plc_name17),
                getString(R.string.plc_name18),
                getString(R.string.plc_name19),
                getString(R.string.plc_name20),
                getString(R.string.plc_name21),
                getString(R.string.plc_name22),
                getString(R.string.plc_name23),
                getString(R.string.plc_name24),
                getString(R.string.plc_name25),
                getString(R.string.plc_name26),
                getString(R.string.plc_name27),
                getString(R.string.plc_name28),
                getString(R.string.plc_name29),
                getString(R.string.plc_name30),
                getString(R.string.plc_name31),
                getString(R.string.plc_name32),
                getString(R.string.plc_name33),
                getString(R.string.plc_name34),
                getString(R.string.plc_name35),
                getString(R.string.plc_name36),
                getString(R.string.plc_name37),
                getString(R.string.plc_name38)

        };
        // onResume and onDestroy dismiss this dialog whenever it is showing.
        pd = new ProgressDialog(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "PlaceAct1", "PlaceAct1");

        sp = getSharedPreferences("moreapps", MODE_PRIVATE);
        // One Bundle is reused for every event. It starts with PA1_page and gains a Places entry
        // on each tap, so later events, banner ones included, carry the last tapped name.
        bundle = new Bundle();
        bundle.putString("PA1_page", "PA1_page");



        app_Preferences = PlacesActivity1.this.getSharedPreferences("myPrefs", MODE_PRIVATE);

        list = findViewById(R.id.list);
        CustomList adapter =
                new CustomList(PlacesActivity1.this, name, imageId);



        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                try {

                    // The tap is logged before the connectivity check, so it is recorded even when
                    // the notice dialog appears instead.
                    getBundle(PlacesActivity1.this).putString("Places", name[position].toString());
                    getFirebaseAnalytics(PlacesActivity1.this).logEvent("Places", getBundle(PlacesActivity1.this));

                    // The Intent carries no extras, so the chosen category reaches later screens
                    // only through icn_id, AdUntil.icn_id2 and AdUntil.web. They must be written
                    // before startActivity.
                    if (Utils.isConnectingToInternet(getApplicationContext())) {
                        icn_id = position;
                        AdUntil.icn_id2 = position;
                        AdUntil.web = web[position];

                        Intent intent = new Intent(getApplicationContext(), ListMapActivity.class);
                        startActivity(intent);
                    } else {
                        showNoInternet_dialog();
                    }
                } catch (Exception e) {
                }
            }
        });


    }

    /**
     * Instance fields initialized when the activity is constructed, before onCreate fills them
     * from LanguagePref and the default locale.
     */
    String language = "";
    String deviceLanguage;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog and the most recent no-internet dialog if either is still
        // showing.
        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }
        if (nointernet_dialog != null) {
            if (nointernet_dialog.isShowing()) {
                nointernet_dialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A progress dialog still up when the user returns to this screen is closed.
        if (pd != null) {
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }
    }

    public void showNoInternet_dialog() {
        try {
            // A new Dialog is built on each call and replaces the field, so onDestroy only sees
            // the latest one.
            nointernet_dialog = new Dialog(this);
            nointernet_dialog.setContentView(R.layout.nointernet_lay);
            // Outside touches don't dismiss it. The transparent background and match-parent size
            // let nointernet_lay fill the screen, and tapping the closeAuto image closes it.
            nointernet_dialog.setCanceledOnTouchOutside(false);
            nointernet_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            nointernet_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            ImageView cancel = nointernet_dialog.findViewById(R.id.closeAuto);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    nointernet_dialog.dismiss();
                }
            });
            nointernet_dialog.show();

        } catch (Exception e) {
        }
    }

    @SuppressLint("MissingPermission")
    private void loadAdaptiveBanner() {
        // Removes anything already in the container before adding a fresh AdView, so calling this
        // again leaves one banner rather than a stack.
        adContainerView = findViewById(R.id.ad_view_container);
        adaptive_adView = new AdView(this);
        adaptive_adView.setAdUnitId(getString(R.string.admob_banner_id));
        adContainerView.removeAllViews();
        adContainerView.addView(adaptive_adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // The adaptive size from getAdSize is set on the AdView before loadAd, matching the
        // current screen width.
        AdSize adSize = getAdSize();
        adaptive_adView.setAdSize(adSize);
        adaptive_adView.loadAd(adRequest);
        // Click, impression and load events are logged with the shared bundle under pa1_ names; a
        // failed load only calls through to the superclass.
        adaptive_adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();

                getFirebaseAnalytics(PlacesActivity1.this).logEvent("pa1_banner_clicked", getBundle(PlacesActivity1.this));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

                getFirebaseAnalytics(PlacesActivity1.this).logEvent("pa1_banner_adimpression", getBundle(PlacesActivity1.this));

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                getFirebaseAnalytics(PlacesActivity1.this).logEvent("pa1_banner_loaded", getBundle(PlacesActivity1.this));
            }
        });
    }

    @NonNull
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Width in dp is pixels divided by density, e.g. 1080 px at density 3.0 gives 360; the int
        // cast drops any fraction.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Lower-cases the code, e.g. "FR" to "fr", and updates this activity's Resources configuration
     * in place; only resources read after the call pick up the new locale.
     */
    private void setAppLocale(String localeCode) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.setLocale(new Locale(localeCode.toLowerCase()));
        resources.updateConfiguration(config, dm);
    }

}
