/*
 * Supplies the application's Hilt dependency graph and injects the Application subclass. The
 * component manager holds a supplier that builds the singleton component from an
 * ApplicationContextModule wrapping this instance. onCreate injects before the framework's own
 * onCreate runs, so a subclass that calls super.onCreate first can use its injected fields right
 * after that call.
 */
package com.dratara.maps.navigation.route.finder;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

abstract class Hilt_Application extends MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
              // The manager calls this supplier when it needs the component, not while the field
              // is initialized.
              return DaggerApplication_HiltComponents_SingletonC.builder()
                  .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(Hilt_Application.this))
                  .build();
            }
          });

  public Hilt_Application() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void hiltInternalInject() {
    // The flag turns repeat calls into no-ops, so fields are injected a single time.
    if (!injected) {
      injected = true;
      ((Application_GeneratedInjector) generatedComponent()).injectApplication(((Application) this));
    }
  }

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }
}
