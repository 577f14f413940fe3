/*
 * Builds the home screen in onCreate: plain buttons start their screens, the explore entries first
 * write the chosen index and category into the static fields of AdUntil, and the service switch
 * both saves its state in "myPrefs" and starts or stops ServiceLocation. Fine location is asked
 * for when it is not yet granted. Last, onCreate asks the Play update manager for update info,
 * with a ListenerDispatcher built on this screen as the success listener. handleUpdateResult takes
 * the screen and that info and reads appUpdateManager from it, so that field must be set first, as
 * it is just before the request.
 */
package com.dratara.maps.navigation.route.finder;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.IntentSender;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dratara.maps.navigation.route.finder.explore.ListExplorePage;
import com.dratara.maps.navigation.route.finder.locationhistory.LocationHistory;
import com.dratara.maps.navigation.route.finder.locationhistory.ServiceLocation;
import com.dratara.maps.navigation.route.finder.places.PlacesActivity1;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.here.sdk.search.PlaceCategory;

/**
 * Home screen: one entry to each feature, the switch that keeps the location history recording,
 * and the in-app update check.
 */
public class FirstPage extends AppCompatActivity {
    /** The history recording interval choice that ServiceLocation maps to a delay. */
    public static int getTime = 0;
    /**
     * Passed with the immediate update flow, so its result can be told apart from that of
     * permission request 1 when it comes back to this activity.
     */
    private static final int UPDATE_REQUEST_CODE = 17;

    /** Explore entries, in the order of ListExplorePage's header chain, and their category ids. */
    private static final int[] EXPLORE_ENTRIES = {R.id.accom, R.id.shopp, R.id.eat_drink, R.id.out_ex, R.id.going_ex,
            R.id.musseums_ex, R.id.build_ex, R.id.busine_ex, R.id.trans_ex, R.id.facil_ex, R.id.geog_ex};
    /**
     * Read by index alongside EXPLORE_ENTRIES, so both arrays must keep the same length and order:
     * tapping R.id.shopp, index 1, sets icn_id2 to 1 and the category to "600".
     */
    private static final String[] EXPLORE_CATEGORIES = {"500", "600", "100", "550", "200", "300", "900-9300", "700",
            "400", "800", "350"};

    AppUpdateManager appUpdateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or each lookup returns null and
        // the listener calls throw.
        setContentView(R.layout.first_page);

        findViewById(R.id.places).setOnClickListener(v -> startActivity(new Intent(this, PlacesActivity1.class)));
        findViewById(R.id.mapbtn).setOnClickListener(v -> startActivity(new Intent(this, MapFragment.class)));
        findViewById(R.id.locationhistory).setOnClickListener(v -> startActivity(new Intent(this, LocationHistory.class)));
        findViewById(R.id.setting).setOnClickListener(v -> startActivity(new Intent(this, Setting.class)));
        findViewById(R.id.rate3).setOnClickListener(v -> startActivity(new Intent(this, RateMe.class)));
        findViewById(R.id.rem_ads).setOnClickListener(v ->
                startActivity(new Intent(this, SubscriptionActivity.class).putExtra("FromBtn", true)));
        for (int i = 0; i < EXPLORE_ENTRIES.length; i++) {
            // A final copy of i for the lambda, so each listener keeps its own index rather than
            // the loop's last value.
            final int category = i;
            findViewById(EXPLORE_ENTRIES[i]).setOnClickListener(v -> {
                // Both fields are written before startActivity, so the opened screen finds them
                // already set.
                AdUntil.icn_id2 = category;
                AdUntil.ex_cate = new PlaceCategory(EXPLORE_CATEGORIES[category]);
                startActivity(new Intent(this, ListExplorePage.class));
            });
        }

        SharedPreferences prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
        CompoundButton serviceSwitch = findViewById(R.id.serviceon);
        // Restored before the listener is attached, so applying the saved state does not start or
        // stop the service again.
        serviceSwitch.setChecked(prefs.getBoolean("isserviceon", false));
        serviceSwitch.setOnCheckedChangeListener((button, checked) -> {
            prefs.edit().putBoolean("isserviceon", checked).apply();
            Intent service = new Intent(this, ServiceLocation.class);
            if (checked) {
                startService(service);
            } else {
                stopService(service);
            }
        });

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1. The answer arrives later, so the rest of onCreate runs without
            // waiting for it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }

        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ListenerDispatcher(this, 0));
    }

    /** Starts the update flow when an update is available and may be installed at once. */
    public static void handleUpdateResult(FirstPage firstPage, AppUpdateInfo appUpdateInfo) {
        // Both checks must pass. An update that allows only the flexible type, for example, starts
        // nothing.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                firstPage.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, firstPage,
                        UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                // The store could not show the flow; the app carries on with this version.
            }
        }
    }
}
