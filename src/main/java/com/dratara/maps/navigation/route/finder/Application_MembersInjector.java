/*
 * Fills the MobileAdsInitializer field of Application. injectMembers gets a value from the
 * provider on each call and passes it to the static injectMobileAdsInitializer, which can also be
 * called with a value already in hand.
 */
package com.dratara.maps.navigation.route.finder;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Application_MembersInjector implements MembersInjector<Application> {
    private final Provider<MobileAdsInitializer> mobileAdsInitializerProvider;

    public Application_MembersInjector(
        Provider<MobileAdsInitializer> mobileAdsInitializerProvider) {
        this.mobileAdsInitializerProvider = mobileAdsInitializerProvider;
    }

    public static MembersInjector<Application> create(
        Provider<MobileAdsInitializer> mobileAdsInitializerProvider) {
        return new Application_MembersInjector(mobileAdsInitializerProvider);
    }

    @Override
    public void injectMembers(Application instance) {
        injectMobileAdsInitializer(instance, mobileAdsInitializerProvider.get());
    }

    public static void injectMobileAdsInitializer(Application instance,
        MobileAdsInitializer mobileAdsInitializer) {
        // A plain field write, so mobileAdsInitializer must be visible from this package and stays
        // unset until injection runs.
        instance.mobileAdsInitializer = mobileAdsInitializer;
    }
}
