/*
 * Gives the splash activity Hilt support. A listener added by both constructors injects the
 * activity once its context becomes available. The activity component manager is created lazily
 * and shared, and the default ViewModel factory is replaced by one that builds ViewModels from the
 * activity component. Injection and ViewModel creation both reach the graph through
 * componentManager(), so they share the same manager instance.
 */
package com.dratara.maps.navigation.route.finder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Set;

abstract class Hilt_SpalshCodeNew extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked read in componentManager() sees a fully built manager that another
   * thread created.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public Hilt_SpalshCodeNew() {
    super();
    _initHiltInternal();
  }

  public Hilt_SpalshCodeNew(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check avoids locking on every call, and the inner check
    // under the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  public void inject() {
    // Guards against a second context-available callback injecting the fields again.
    if (!injected) {
      injected = true;
      ((SpalshCodeNew_GeneratedInjector) generatedComponent()).injectSpalshCodeNew(((SpalshCodeNew) this));
    }
  }

  private boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    Application_HiltComponents.ActivityC activityComponent =
        EntryPoints.get(this, Application_HiltComponents.ActivityC.class);
    // The intent extras are read but not passed on to the factory.
    if (getIntent() != null) {
      getIntent().getExtras();
    }
    ViewModelComponentBuilder viewModelComponentBuilder = activityComponent.getViewModelComponentBuilder();
    Set keySet = activityComponent.getViewModelKeys();
    // ViewModel classes listed in the component's keys are built through the component builder,
    // and all others fall back to the default factory.
    return new HiltViewModelFactory(keySet, defaultFactory, viewModelComponentBuilder);
  }
}
