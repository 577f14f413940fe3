package com.dratara.maps.navigation.route.finder;

import dagger.hilt.android.HiltAndroidApp;

import javax.inject.Inject;

/**
 * The app's Application. Hilt_Application injects mobileAdsInitializer before onCreate runs here,
 * and onCreate starts the ads SDK through it.
 */
@HiltAndroidApp
public class Application extends Hilt_Application {
    @Inject
    MobileAdsInitializer mobileAdsInitializer;

    @Override
    public void onCreate() {
        super.onCreate();
        mobileAdsInitializer.initialize(this);
    }
}
