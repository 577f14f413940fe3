package com.dratara.maps.navigation.route.finder;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import h9.y_2;

import java.util.Set;

/**
 * Base activity that injects SpalshCodeNew once, when its context first becomes available.
 */
abstract class Hilt_SpalshCodeNew extends AppCompatActivity implements j8.b_2 {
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
    // Both constructors register this listener. It fires during the activity's onCreate, so fields
    // are injected before subclass code in onCreate uses them.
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
    // Double-checked locking: the volatile field lets the unlocked first read see a fully built
    // manager, and the lock ensures only one manager is created.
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

  /**
   * The flag turns a second callback into a no-op, so the activity is never injected twice.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((SpalshCodeNew_GeneratedInjector) generatedComponent()).injectSpalshCodeNew(((SpalshCodeNew) this));
    }
  }

  private boolean injected = false;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    h8.b_2 hiltInternalFactoryFactory =
        ((h8.a_2) y_2.s(h8.a_2.class, this)).getHiltInternalFactoryFactory();
    // The intent extras are read but not passed on to the factory.
    if (getIntent() != null) {
      getIntent().getExtras();
    }
    g8.f_2 viewModelComponentBuilder = hiltInternalFactoryFactory.b;
    Set keySet = hiltInternalFactoryFactory.a;
    return new h8.f_2(keySet, defaultFactory, viewModelComponentBuilder);
  }
}
