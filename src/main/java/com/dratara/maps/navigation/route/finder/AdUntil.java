package com.dratara.maps.navigation.route.finder;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.search.PlaceCategory;

/**
 * The place choice shared between screens (the grid position, its search word, the explore
 * category and the place to navigate to) and one screen's interstitial ad.
 */
public class AdUntil {
    public static int icn_id2 = 0;
    public static String web = "";
    public static PlaceCategory ex_cate;
    public static GeoCoordinates geoCoordinates_nav;

    private final Activity activity;
    public InterstitialAd interstitial;

    public AdUntil(Activity activity) {
        this.activity = activity;
    }

    /** Loads an interstitial into interstitial; it stays null when none loads. */
    public void loadAd_newAd() {
        InterstitialAd.load(activity, activity.getString(R.string.admob_application_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitial = null;
                    }
                });
    }
}
