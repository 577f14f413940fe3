/*
 * Hosts a full-screen HERE map. onCreate first applies the app language, then inflates the layout,
 * creates the map view and loads a night-scheme scene. After that it looks up the result text,
 * share, copy and bottom-sheet views. The lifecycle overrides forward pause, resume, destroy and
 * state saving to the MapView, so the map follows the activity's lifecycle. The language comes
 * from the "LanguagePref" preferences that the language list writes.
 */
package com.dratara.maps.navigation.route.finder;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.here.sdk.mapview.MapError;
import com.here.sdk.mapview.MapScene;
import com.here.sdk.mapview.MapScheme;
import com.here.sdk.mapview.MapView;

import java.util.Locale;

public class MapFragment extends AppCompatActivity {
    private MapView mapView;


    /**
     * A static layout view inflated from the application context; it is never attached to this
     * activity's window.
     */
    static View inflate1;

    com.facebook.ads.AdView fbadView;

    private AdView adaptive_adView;


    RelativeLayout layoncurrent;
    public TextView result_text;
    public RelativeLayout share;

    public RelativeLayout copy;
    RelativeLayout copy_bottomsheet;
    RelativeLayout share_bottomsheet;
    public TextView result_text_bottomsheet;
    RelativeLayout ban_lay, bg_main;
    ImageView topscreen;
    ImageView arrw_down;
    AdView adView;
    private FrameLayout adContainerView;
    private static final String[] RUNTIME_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE};


    private static final int REQUEST_CODE_ASK_PERMISSIONS = 1;

    FusedLocationProviderClient client;


    private SharedPreferences lanPreferences;
    private boolean isLangSelected;
    String deviceLanguage;
    String SELECTED_LANGUAGE1 = "language";
    String language = "";

    private FrameLayout load_FB_AdMob_ad;


    /**
     * The load is skipped when the view is not valid, and the callback's MapError is not acted on.
     */
    private void loadMapScene() {
        // Load a scene from the HERE SDK to render the map with a map scheme.
        if (mapView.isValid()) {
            mapView.getMapScene().loadScene(MapScheme.NORMAL_NIGHT, new MapScene.LoadSceneCallback() {
                @Override
                public void onLoadScene(@Nullable MapError mapError) {

                }
            });
        }
    }

    /**
     * Applies the given code in lowercase to the resources' configuration, so "FR" becomes locale
     * "fr" and strings loaded afterwards come from that language.
     */
    private void setAppLocale(String language) {
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(new Locale(language.toLowerCase()));
        res.updateConfiguration(conf, dm);
    }


    /**
     * Returns the view set in onCreate; it is null before onCreate runs.
     */
    public MapView returnMapObject() {
        return mapView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lanPreferences = getSharedPreferences("LanguagePref", MODE_PRIVATE);
        isLangSelected = lanPreferences.getBoolean("selectedlan", false);
        language = lanPreferences.getString(SELECTED_LANGUAGE1, "");

        deviceLanguage = Locale.getDefault().getLanguage();
        String lan = deviceLanguage;
        // A saved choice overrides the device language only when the flag is set. With device
        // "en", saved "fr" and the flag set, "fr" is used; with the flag unset, "en" is used
        // whatever is saved.
        if (isLangSelected) {
            if (language.equals(deviceLanguage)) {
                lan = deviceLanguage;
            } else {
                lan = language;
            }
        }

        // Applied before setContentView so the inflated layout resolves its strings in the chosen
        // language.
        setAppLocale(lan);
        setContentView(R.layout.activity_main);

        // Get a MapView instance from layout.
        mapView = findViewById(R.id.mapfragment);
        // The map view gets onCreate before its scene is loaded below.
        mapView.onCreate(savedInstanceState);

        loadMapScene();


        inflate1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.nav_lay, null);

        Window window = MapFragment.this.getWindow();
        // Drawing system bar backgrounds and clearing translucency are both needed for the status
        // bar color set next to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(MapFragment.this.getResources().getColor(R.color.statusbar));

        result_text = findViewById(R.id.result_text);
        share = findViewById(R.id.share);
        copy = findViewById(R.id.copy);
        copy_bottomsheet = findViewById(R.id.copy_bottomsheet);

        share_bottomsheet = findViewById(R.id.share_bottomsheet);
        topscreen = findViewById(R.id.topscreen);
        arrw_down = findViewById(R.id.arrw_down);

        result_text_bottomsheet = findViewById(R.id.result_text_bottomsheet);

    }

    @Override
    public void onDestroy() {
        // The map is torn down before the activity's own destroy work.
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
}
