package com.dratara.maps.navigation.route.finder;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import h8.g_2;

import h9.y_2;

import java.util.Map;
import java.util.Set;

import r2.l_2;
import r2.m_2;

/**
 * Wires the component graph by hand. SingletonCImpl is the root, and each narrower component keeps
 * references to all its ancestors so that its own builders can pass them down.
 */
public final class DaggerApplication_HiltComponents_SingletonC {
    private DaggerApplication_HiltComponents_SingletonC() {}

    /**
     * Returns a fresh builder. create() is the same as builder().build().
     */
    public static Builder builder() {
        return new Builder(0);
    }

    public static Application_HiltComponents.SingletonC create() {
        return new Builder(0).build();
    }

    public static final class Builder {
        public Builder(int i) {
            this();
        }

        private Builder() {}

        @Deprecated
        public Builder applicationContextModule(i8.a_2 applicationContextModule) {
            // getClass() throws NullPointerException on a null module. Otherwise the argument is
            // ignored and nothing is stored.
            applicationContextModule.getClass();
            return this;
        }

        /**
         * Each call creates a new root, so two calls give two separate graphs that share no
         * fields.
         */
        public Application_HiltComponents.SingletonC build() {
            return new SingletonCImpl(0);
        }

        @Deprecated
        public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(f8.a_2 module) {
            throw null;
        }
    }

    public static final class SingletonCImpl extends Application_HiltComponents.SingletonC {
        private n8.a_2 mobileAdsInitializerProvider;
        /**
         * This self reference is handed to child builders and providers. It is set at construction
         * and never reassigned.
         */
        private final SingletonCImpl singletonCImpl = this;

        /**
         * initialize() runs inside the constructor so the provider field is set before
         * injectApplication or any child can read it.
         */
        private SingletonCImpl() {
            initialize();
        }

        /**
         * Id 0 selects the MobileAdsInitializer binding. Any other id would make get() throw.
         */
        private void initialize() {
            n8.a_2 provider = new SwitchingProvider<>(singletonCImpl, 0);
            Object ignoredMarker = k8.a_2.c;
            // Wrap in a caching provider unless it already is one
            mobileAdsInitializerProvider = !(provider instanceof k8.a_2) ? new k8.a_2(provider) : provider;
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            int ignored = r2.f_2.j;
            return m_2.q;
        }

        public SingletonCImpl(int i) {
            this();
        }

        /**
         * The provider is read on every injection, so injecting twice calls get() twice. Whether
         * the same instance comes back depends on what the field holds.
         */
        private Application injectApplication2(Application application) {
            Application_MembersInjector.injectMobileAdsInitializer(application,
                    (MobileAdsInitializer) mobileAdsInitializerProvider.get());
            return application;
        }

        @Override
        public void injectApplication(Application application) {
            // The value returned by injectApplication2 is dropped.
            injectApplication2(application);
        }

        @Override
        public g8.b_2 retainedComponentBuilder() {
            // Every call returns a new builder bound to this root. Nothing is cached here.
            return new ActivityRetainedCBuilder(singletonCImpl, 0);
        }

        @Override
        public g8.d_2 serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl, 0);
        }

        /**
         * Dispatches on a fixed id. Only id 0 exists, and any other id throws AssertionError
         * carrying that id.
         */
        public static final class SwitchingProvider<T> implements n8.a_2 {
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
                // get() itself builds a new MobileAdsInitializer on each call. Any reuse across
                // calls can only come from the wrapper chosen in initialize().
                return (T) new MobileAdsInitializer();
            }
        }
    }

    /**
     * Holds only the root. The Service passed to the constructor is not kept.
     */
    public static final class ServiceCImpl extends Application_HiltComponents.ServiceC {
        private final ServiceCImpl serviceCImpl = this;
        private final SingletonCImpl singletonCImpl;

        private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
            this.singletonCImpl = singletonCImpl;
        }

        public ServiceCImpl(SingletonCImpl singletonCImpl, Service service, int i) {
            this(singletonCImpl, service);
        }
    }

    /**
     * Each instance builds its own lifecycle provider in initialize(), so separate retained
     * components do not share this field's value.
     */
    public static final class ActivityRetainedCImpl extends Application_HiltComponents.ActivityRetainedC {
        private n8.a_2 provideActivityRetainedLifecycleProvider;
        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        private final SingletonCImpl singletonCImpl;

        /**
         * singletonCImpl must be assigned before initialize(), because the provider created there
         * captures it.
         */
        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
            initialize();
        }

        private void initialize() {
            n8.a_2 provider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0);
            Object ignoredMarker = k8.a_2.c;
            // Wrap in a caching provider unless it already is one
            provideActivityRetainedLifecycleProvider = !(provider instanceof k8.a_2) ? new k8.a_2(provider) : provider;
        }

        public ActivityRetainedCImpl(SingletonCImpl singletonCImpl, int i) {
            this(singletonCImpl);
        }

        @Override
        public g8.a_2 activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0);
        }

        @Override
        public d8.a_2 getActivityRetainedLifecycle() {
            // The result of get() is cast to d8.a_2. Id 0 of the nested provider yields a g_2, so
            // that type has to stay assignable to d8.a_2.
            return (d8.a_2) provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Uses the same dispatch as the root's provider: only id 0 is valid, and each get() builds
         * a new g_2.
         */
        public static final class SwitchingProvider<T> implements n8.a_2 {
            private final SingletonCImpl singletonCImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final int id;

            @Override
            public T get() {
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return (T) new g_2();
            }

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }
        }
    }

    /**
     * The builder checks the SavedStateHandle and lifecycle, but they are not kept here. Only the
     * two ancestors are stored.
     */
    public static final class ViewModelCImpl extends Application_HiltComponents.ViewModelC {
        private final ViewModelCImpl viewModelCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                SavedStateHandle handle, d8.b_2 viewModelLifecycle) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                SavedStateHandle handle, d8.b_2 viewModelLifecycle, int i) {
            this(singletonCImpl, activityRetainedCImpl, handle, viewModelLifecycle);
        }

        @Override
        public Map<String, n8.a_2> getHiltViewModelMap() {
            // Returns the shared l_2.l map rather than building one per component.
            return l_2.l;
        }
    }

    /**
     * Keeps the root and retained components so that fragment, view and view-model builders
     * created here see the same ancestors.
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
         * is the shared m_2.q object.
         */
        @Override
        public h8.b_2 getHiltInternalFactoryFactory() {
            int ignored = r2.f_2.j;
            m_2 keys = m_2.q;
            ViewModelCBuilder builder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0);
            return new h8.b_2(keys, builder);
        }

        /**
         * This is the same m_2.q object returned by getHiltInternalFactoryFactory and
         * getDisableFragmentGetContextFix.
         */
        @Override
        public Set<String> getViewModelKeys() {
            int ignored = r2.f_2.j;
            return m_2.q;
        }

        public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                Activity activity, int i) {
            this(singletonCImpl, activityRetainedCImpl, activity);
        }

        @Override
        public g8.c_2 fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
        }

        @Override
        public g8.f_2 getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0);
        }

        @Override
        public void injectSpalshCodeNew(SpalshCodeNew spalshCodeNew) {}

        @Override
        public g8.e_2 viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
        }
    }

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

        public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, View view, int i) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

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

        public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, Fragment fragment, int i) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        /**
         * Delegates to the owning activity. A fragment therefore gets the same keys, plus a fresh
         * builder tied to the activity's retained component.
         */
        @Override
        public h8.b_2 getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public g8.g_2 viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
        }
    }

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

        public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View view, int i) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * build() may run more than once, and each call creates a new ServiceCImpl from the stored
     * service.
     */
    public static final class ServiceCBuilder implements Application_HiltComponents.ServiceC.Builder {
        private Service service;
        private final SingletonCImpl singletonCImpl;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public Application_HiltComponents.ServiceC build() {
            // The stored field goes through y_2.h before use. If service(...) was never called, it
            // is still null at this point.
            y_2.h(Service.class, service);
            return new ServiceCImpl(singletonCImpl, service, 0);
        }

        @Override
        public ServiceCBuilder service(Service service) {
            // getClass() throws NullPointerException on null, so a null service is rejected at the
            // setter rather than at build().
            service.getClass();
            this.service = service;
            return this;
        }

        public ServiceCBuilder(SingletonCImpl singletonCImpl, int i) {
            this(singletonCImpl);
        }
    }

    /**
     * Both savedStateHandle and viewModelLifecycle are meant to be set before build(). Each setter
     * rejects null through getClass().
     */
    public static final class ViewModelCBuilder implements Application_HiltComponents.ViewModelC.Builder {
        private SavedStateHandle savedStateHandle;
        private d8.b_2 viewModelLifecycle;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public Application_HiltComponents.ViewModelC build() {
            // Both fields pass through y_2.h before the component is made. Either one is still
            // null if its setter was skipped.
            y_2.h(SavedStateHandle.class, savedStateHandle);
            y_2.h(d8.b_2.class, viewModelLifecycle);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle, 0);
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            savedStateHandle.getClass();
            this.savedStateHandle = savedStateHandle;
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(d8.b_2 viewModelLifecycle) {
            viewModelLifecycle.getClass();
            this.viewModelLifecycle = viewModelLifecycle;
            return this;
        }

        public ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int i) {
            this(singletonCImpl, activityRetainedCImpl);
        }
    }

    /**
     * view(...) is meant to be called before build(). The built component does not keep the view.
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
            y_2.h(View.class, view);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view, 0);
        }

        @Override
        public ViewCBuilder view(View view) {
            view.getClass();
            this.view = view;
            return this;
        }

        public ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, int i) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }
    }

    /**
     * view(...) is meant to be called before build(). The fragment component passed in becomes an
     * ancestor of the result.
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
            y_2.h(View.class, view);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view,
                    0);
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            view.getClass();
            this.view = view;
            return this;
        }

        public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int i) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }
    }

    /**
     * fragment(...) is meant to be called before build(). A null fragment throws at the setter.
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
            y_2.h(Fragment.class, fragment);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment, 0);
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            fragment.getClass();
            this.fragment = fragment;
            return this;
        }

        public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, int i) {
            this(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }
    }

    /**
     * activity(...) is meant to be called before build(). A null activity throws at the setter.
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
            activity.getClass();
            this.activity = activity;
            return this;
        }

        @Override
        public Application_HiltComponents.ActivityC build() {
            y_2.h(Activity.class, activity);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity, 0);
        }

        public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int i) {
            this(singletonCImpl, activityRetainedCImpl);
        }
    }

    /**
     * Collects no inputs. Each build() gives a new retained component with its own lifecycle
     * provider.
     */
    public static final class ActivityRetainedCBuilder implements Application_HiltComponents.ActivityRetainedC.Builder {
        private final SingletonCImpl singletonCImpl;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public Application_HiltComponents.ActivityRetainedC build() {
            return new ActivityRetainedCImpl(singletonCImpl, 0);
        }

        public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl, int i) {
            this(singletonCImpl);
        }
    }
}
