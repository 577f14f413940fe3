/*
 * Builds a tree of Hilt dependency-injection components for the app. The root SingletonCImpl
 * caches one MobileAdsInitializer and injects it into Application. Child components each hold
 * references to their ancestors: service and activity-retained components hang off the root,
 * activity components off a retained component, view-model and view components off an activity,
 * and view-with-fragment components off a fragment. Each child is made through a builder, which
 * receives the parents in its constructor and the Android object (Service, Activity, Fragment,
 * View, or SavedStateHandle plus ViewModelLifecycle) through a setter that must be called before
 * build(). The view-model map and the key sets are all empty, so no view models are bound here.
 */
package com.dratara.maps.navigation.route.finder;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class DaggerApplication_HiltComponents_SingletonC {
    /**
     * Private, so callers must go through builder() or create().
     */
    private DaggerApplication_HiltComponents_SingletonC() {}

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each call makes a separate root component with its own cached MobileAdsInitializer, so
     * callers that need one shared instance must keep the result.
     */
    public static Application_HiltComponents.SingletonC create() {
        return new Builder().build();
    }

    public static final class Builder {
        private Builder() {}

        @Deprecated
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // A null module throws NullPointerException. Otherwise the argument is ignored and
            // nothing is stored.
            Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public Application_HiltComponents.SingletonC build() {
            return new SingletonCImpl();
        }

        /**
         * Any call throws NullPointerException, because in Java `throw null` throws that
         * exception.
         */
        @Deprecated
        public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule module) {
            throw null;
        }
    }

    /**
     * Root component. It passes itself down to every builder so that each descendant can reach the
     * singleton-scoped providers.
     */
    public static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
        /**
         * Set once in initialize() and wrapped by DoubleCheck, so every get() after the first
         * returns the same MobileAdsInitializer.
         */
        private Provider mobileAdsInitializerProvider;
        /**
         * Alias of this, handed to providers and child builders.
         */
        private final SingletonCImpl singletonCImpl = this;

        private SingletonCImpl() {
            initialize();
        }

        private void initialize() {
            // Id 0 is the only case SwitchingProvider.get handles, and it yields a
            // MobileAdsInitializer.
            Provider provider = new SwitchingProvider<>(singletonCImpl, 0);
            // Wrap in a caching provider unless it already is one
            mobileAdsInitializerProvider = !(provider instanceof DoubleCheck) ? DoubleCheck.provider(provider) : provider;
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // No module contributes to this set, so it is always empty.
            return Collections.emptySet();
        }

        /**
         * Writes the cached MobileAdsInitializer into the Application through
         * Application_MembersInjector. Injecting twice assigns the same instance again, because
         * the provider caches it.
         */
        private Application injectApplication2(Application application) {
            Application_MembersInjector.injectMobileAdsInitializer(application,
                    (MobileAdsInitializer) mobileAdsInitializerProvider.get());
            return application;
        }

        @Override
        public void injectApplication(Application application) {
            injectApplication2(application);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Returns a new builder on every call. Each retained component it builds shares this
            // root but gets its own lifecycle object.
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl);
        }

        /**
         * Chooses what to build by id. Only id 0 is handled, and any other id throws
         * AssertionError carrying that id, for example id 1 gives AssertionError(1). get() itself
         * makes a new MobileAdsInitializer each time; the single-instance behaviour comes from the
         * DoubleCheck wrapper.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;
            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // Unchecked cast: the caller must ask for T as MobileAdsInitializer, or a
                // ClassCastException surfaces at the caller's use site.
                return (T) new MobileAdsInitializer();
            }
        }
    }

    /**
     * Per-service component. It keeps only the root reference, and the Service passed in is not
     * kept.
     */
    public static final class ServiceCImpl extends Application_HiltComponents.ServiceC {
        private final ServiceCImpl serviceCImpl = this;
        private final SingletonCImpl singletonCImpl;

        private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
            this.singletonCImpl = singletonCImpl;
        }
    }

    /**
     * Component that outlives individual activities. All activity components built from it share
     * its RetainedLifecycleImpl.
     */
    public static final class ActivityRetainedCImpl extends Application_HiltComponents.ActivityRetainedC {
        /**
         * Cached by DoubleCheck, so each retained component has exactly one lifecycle object,
         * created on the first get().
         */
        private Provider provideActivityRetainedLifecycleProvider;
        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
            initialize();
        }

        private void initialize() {
            // Id 0 selects RetainedLifecycleImpl in the nested SwitchingProvider.
            Provider provider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0);
            // Wrap in a caching provider unless it already is one
            provideActivityRetainedLifecycleProvider = !(provider instanceof DoubleCheck) ? DoubleCheck.provider(provider) : provider;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder per call. Every activity component it builds points back to this
            // retained component.
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The result of get() is cast to ActivityRetainedLifecycle. Id 0 of the nested provider
            // yields a RetainedLifecycleImpl, so that type has to stay assignable to it.
            return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Uses the same dispatch as the root's provider: only id 0 is valid, and each get() builds
         * a new RetainedLifecycleImpl.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final int id;

            @Override
            public T get() {
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return (T) new RetainedLifecycleImpl();
            }

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }
        }
    }

    /**
     * Per-view-model component, created only through ViewModelCBuilder.build().
     */
    public static final class ViewModelCImpl extends Application_HiltComponents.ViewModelC {
        private final ViewModelCImpl viewModelCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                SavedStateHandle handle, ViewModelLifecycle viewModelLifecycle) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Returns the shared empty map rather than building one per component.
            return Collections.emptyMap();
        }
    }

    /**
     * Per-activity component. It passes itself to fragment and view builders as their activity
     * parent.
     */
    public static final class ActivityCImpl extends Application_HiltComponents.ActivityC {
        private final ActivityCImpl activityCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                Activity activity) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Each call makes a new ViewModelCBuilder, so nothing is reused between calls. The key set
         * is the shared empty set.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            Set<String> keys = Collections.emptySet();
            ViewModelCBuilder builder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
            // The factory receives the builder, so view-model components it creates sit under this
            // activity's retained component.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder);
        }

        /**
         * This is the same empty set returned by getHiltInternalFactoryFactory and
         * getDisableFragmentGetContextFix.
         */
        @Override
        public Set<String> getViewModelKeys() {
            return Collections.emptySet();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // The fragment component keeps this activity as its parent, which
            // FragmentCImpl.getHiltInternalFactoryFactory relies on.
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // A separate builder from the one inside getHiltInternalFactoryFactory; the two share
            // no state.
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * No fields of SpalshCodeNew are injected, so the call leaves the activity unchanged.
         */
        @Override
        public void injectSpalshCodeNew(SpalshCodeNew spalshCodeNew) {}

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // Views built here get no fragment parent; fragment-owned views go through
            // viewWithFragmentComponentBuilder instead.
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }
    }

    /**
     * Per-view component holding its three ancestors. The View passed in is not stored.
     */
    public static final class ViewCImpl extends Application_HiltComponents.ViewC {
        private final ViewCImpl viewCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, View view) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Per-fragment component, parent of ViewWithFragmentCImpl.
     */
    public static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
        private final FragmentCImpl fragmentCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, Fragment fragment) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the parent activity, so a fragment's factory comes from the same source
            // as its activity's, with a fresh ViewModelCBuilder each call.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Passes this fragment as the new component's parent, together with the fragment's own
            // ancestors.
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }
    }

    /**
     * Component for a view inside a fragment. It holds all four ancestors, and the View argument
     * is not stored.
     */
    public static final class ViewWithFragmentCImpl extends Application_HiltComponents.ViewWithFragmentC {
        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final FragmentCImpl fragmentCImpl;

        private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View view) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * Needs service(...) before build(). build() can run more than once, and each run makes a new
     * ServiceCImpl.
     */
    public static final class ServiceCBuilder implements Application_HiltComponents.ServiceC.Builder {
        /**
         * Null until service(...) is called.
         */
        private Service service;
        private final SingletonCImpl singletonCImpl;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public Application_HiltComponents.ServiceC build() {
            // The stored field goes through Preconditions.checkBuilderRequirement before use. If service(...) was never called, it
            // is still null at this point.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }

        @Override
        public ServiceCBuilder service(Service service) {
            // A null service is rejected here with NullPointerException rather than at build().
            Preconditions.checkNotNull(service);
            this.service = service;
            return this;
        }
    }

    /**
     * Both savedStateHandle(...) and viewModelLifecycle(...) must be called before build(), in
     * either order.
     */
    public static final class ViewModelCBuilder implements Application_HiltComponents.ViewModelC.Builder {
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public Application_HiltComponents.ViewModelC build() {
            // Both fields pass through Preconditions.checkBuilderRequirement before the component is made. Either one is still
            // null if its setter was skipped.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            // A null handle fails here with NullPointerException, before build() is reached.
            Preconditions.checkNotNull(savedStateHandle);
            this.savedStateHandle = savedStateHandle;
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            // Same null rejection as savedStateHandle(...).
            Preconditions.checkNotNull(viewModelLifecycle);
            this.viewModelLifecycle = viewModelLifecycle;
            return this;
        }
    }

    /**
     * Builds view components under one activity; view(...) is required.
     */
    public static final class ViewCBuilder implements Application_HiltComponents.ViewC.Builder {
        private View view;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public Application_HiltComponents.ViewC build() {
            // Throws if view(...) was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }

        @Override
        public ViewCBuilder view(View view) {
            // Null is rejected here, so view stays null only when the setter is skipped.
            Preconditions.checkNotNull(view);
            this.view = view;
            return this;
        }
    }

    /**
     * Same contract as ViewCBuilder, but it also carries the fragment parent.
     */
    public static final class ViewWithFragmentCBuilder implements Application_HiltComponents.ViewWithFragmentC.Builder {
        private View view;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final FragmentCImpl fragmentCImpl;

        private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public Application_HiltComponents.ViewWithFragmentC build() {
            // Throws if view(...) was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            Preconditions.checkNotNull(view);
            this.view = view;
            return this;
        }
    }

    /**
     * Builds fragment components under one activity; fragment(...) is required.
     */
    public static final class FragmentCBuilder implements Application_HiltComponents.FragmentC.Builder {
        private Fragment fragment;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public Application_HiltComponents.FragmentC build() {
            // Throws if fragment(...) was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            // A null fragment fails here with NullPointerException.
            Preconditions.checkNotNull(fragment);
            this.fragment = fragment;
            return this;
        }
    }

    /**
     * Builds activity components under one retained component; activity(...) is required.
     */
    public static final class ActivityCBuilder implements Application_HiltComponents.ActivityC.Builder {
        private Activity activity;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity fails here with NullPointerException.
            Preconditions.checkNotNull(activity);
            this.activity = activity;
            return this;
        }

        @Override
        public Application_HiltComponents.ActivityC build() {
            // Throws if activity(...) was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Needs no setters; build() can be called directly.
     */
    public static final class ActivityRetainedCBuilder implements Application_HiltComponents.ActivityRetainedC.Builder {
        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public Application_HiltComponents.ActivityRetainedC build() {
            // Each build makes a new retained component, with its own lifecycle provider, under
            // the shared root.
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }
}
