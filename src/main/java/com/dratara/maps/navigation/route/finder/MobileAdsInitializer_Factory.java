/*
 * A provider that creates a new MobileAdsInitializer on each get(). create() hands out one shared
 * factory held in a nested class that the JVM loads only on first use.
 */
package com.dratara.maps.navigation.route.finder;

public final class MobileAdsInitializer_Factory implements javax.inject.Provider<MobileAdsInitializer> {
  @Override
  public MobileAdsInitializer get() {
    return newInstance();
  }

  public static MobileAdsInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MobileAdsInitializer newInstance() {
    return new MobileAdsInitializer();
  }

  private static final class InstanceHolder {
    private static final MobileAdsInitializer_Factory INSTANCE = new MobileAdsInitializer_Factory();
  }
}
