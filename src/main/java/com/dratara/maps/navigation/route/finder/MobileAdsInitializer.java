package com.dratara.maps.navigation.route.finder;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class MobileAdsInitializer {
    // Initializes the Mobile Ads SDK on a background thread.
    public void initialize(Context context) {
        // Every call starts a new thread, so calling initialize twice runs MobileAds.initialize
        // twice.
        Thread thread = new Thread(new ContextDispatchRunnable(context, 1));
        thread.start();


    }

    public static void initializeMobileAds(Context context) {
        MobileAds.initialize(context, initializationStatus -> {
            // Nothing to do once initialization completes.
        });
    }
}
