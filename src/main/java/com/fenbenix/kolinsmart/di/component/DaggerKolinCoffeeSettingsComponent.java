/*
 * Builds a KolinCoffeSettingsPresenter from an AppComponent and a KolinCoffeeSettingsModule, then
 * injects it into two screens: KolinDeviceSettingsActivity and KolinRoomDeviceInfoActivity. The
 * Builder validates both inputs, and the private constructor runs initialize once. initialize
 * wraps AppComponent accessors as Providers, feeds them to the model factory, passes the model and
 * the module's view through the module's bindings, and then to the presenter factory. Two members
 * injectors are created from that one presenter provider. Because the presenter and view bindings
 * are DoubleCheck-cached, both activities injected through the same component instance receive the
 * same presenter, bound to the same module view.
 */
package com.fenbenix.kolinsmart.di.component;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.KolinCoffeeSettingsModule;
import com.fenbenix.kolinsmart.di.module.KolinCoffeeSettingsModule_ProvideKolinCoffeeSettingsModelFactory;
import com.fenbenix.kolinsmart.di.module.KolinCoffeeSettingsModule_ProvideKolinCoffeeSettingsViewFactory;
import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeSettingsContract;
import com.fenbenix.kolinsmart.mvp.model.KolinCoffeeSettingsModel;
import com.fenbenix.kolinsmart.mvp.model.KolinCoffeeSettingsModel_Factory;
import com.fenbenix.kolinsmart.mvp.presenter.KolinCoffeSettingsPresenter;
import com.fenbenix.kolinsmart.mvp.presenter.KolinCoffeSettingsPresenter_Factory;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinDeviceSettingsActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinDeviceSettingsActivity_MembersInjector;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinRoomDeviceInfoActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinRoomDeviceInfoActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Hand-written in the form Dagger generates for KolinCoffeeSettingsComponent (annotation processing is off).
 * Everything is built once per component: module bindings, model and presenter are scoped to it.
 */
public final class DaggerKolinCoffeeSettingsComponent implements KolinCoffeeSettingsComponent {
    /**
     * AppComponent adapters; each get() calls through to AppComponent again and keeps nothing.
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private com_jess_arms_di_component_AppComponent_gson gsonProvider;

    /**
     * Passed to both the model and presenter factories, so both use the same AppComponent's
     * Application.
     */
    private com_jess_arms_di_component_AppComponent_application applicationProvider;

    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

    private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

    private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

    /**
     * Concrete settings model, cached; reached by the presenter only through the module's contract
     * Model binding.
     */
    private Provider<KolinCoffeeSettingsModel> kolinCoffeeSettingsModelProvider;

    private Provider<KolinCoffeeSettingsContract.Model> provideKolinCoffeeSettingsModelProvider;

    /**
     * Single cached View per component; since both activities share the presenter, they also share
     * the view the module supplies.
     */
    private Provider<KolinCoffeeSettingsContract.View> provideKolinCoffeeSettingsViewProvider;

    /**
     * Shared by both members injectors below, so the device-settings and room-device-info
     * activities get one presenter object when injected by one component.
     */
    private Provider<KolinCoffeSettingsPresenter> kolinCoffeSettingsPresenterProvider;

    /**
     * One injector per activity type that this component can inject; both are created from the
     * same presenter provider.
     */
    private MembersInjector<KolinDeviceSettingsActivity> kolinDeviceSettingsActivityMembersInjector;

    private MembersInjector<KolinRoomDeviceInfoActivity> kolinRoomDeviceInfoActivityMembersInjector;

    /**
     * Private so creation goes through build(), which has already checked that both inputs are
     * present.
     */
    private DaggerKolinCoffeeSettingsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each line reads providers assigned above it; a dependency must be assigned before the create
     * call that takes it, or that factory keeps a null reference. Sequence: adapters, model,
     * module Model and View bindings, presenter, then both activity injectors.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
        // DoubleCheck memoizes: the first get() builds the model from repository manager, Gson and
        // Application, and later lookups return that instance.
        this.kolinCoffeeSettingsModelProvider = DoubleCheck.provider(KolinCoffeeSettingsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Caching the module binding too means the module's provide-model method runs at most once
        // per component.
        this.provideKolinCoffeeSettingsModelProvider = DoubleCheck.provider(KolinCoffeeSettingsModule_ProvideKolinCoffeeSettingsModelFactory.create(builder.kolinCoffeeSettingsModule, kolinCoffeeSettingsModelProvider));
        this.provideKolinCoffeeSettingsViewProvider = DoubleCheck.provider(KolinCoffeeSettingsModule_ProvideKolinCoffeeSettingsViewFactory.create(builder.kolinCoffeeSettingsModule));
        // Presenter receives contract Model and View plus four app-wide services; memoized, so
        // there is one presenter per component.
        this.kolinCoffeSettingsPresenterProvider = DoubleCheck.provider(KolinCoffeSettingsPresenter_Factory.create(provideKolinCoffeeSettingsModelProvider, provideKolinCoffeeSettingsViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        this.kolinDeviceSettingsActivityMembersInjector = KolinDeviceSettingsActivity_MembersInjector.create(kolinCoffeSettingsPresenterProvider);
        // Uses the same presenter provider as the line above. Example: build one component, inject
        // the device-settings activity, then the room-device-info activity; the second receives
        // the very presenter the first already holds.
        this.kolinRoomDeviceInfoActivityMembersInjector = KolinRoomDeviceInfoActivity_MembersInjector.create(kolinCoffeSettingsPresenterProvider);
    }

    @Override
    public void inject(KolinDeviceSettingsActivity activity) {
        // On a fresh component the first injection, through either inject method, builds the
        // model, view binding and presenter; the other method then reuses them.
        kolinDeviceSettingsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(KolinRoomDeviceInfoActivity activity) {
        // Overload chosen by the static argument type; it delegates to the room-device-info
        // injector, which shares the presenter provider.
        kolinRoomDeviceInfoActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Gathers the module and AppComponent; setters can be called in any order and a second call
     * replaces the first value.
     */
    public static final class Builder {
        private KolinCoffeeSettingsModule kolinCoffeeSettingsModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A never-set input causes an IllegalStateException naming its type. Each successful
         * build() creates a new component whose presenter is separate from that of any earlier
         * build, even from the same builder.
         */
        public KolinCoffeeSettingsComponent build() {
            if (kolinCoffeeSettingsModule == null) {
                throw new IllegalStateException(KolinCoffeeSettingsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerKolinCoffeeSettingsComponent(this);
        }

        public Builder kolinCoffeeSettingsModule(KolinCoffeeSettingsModule kolinCoffeeSettingsModule) {
            // Rejects null at once with NullPointerException, leaving build() to detect only
            // setters that were skipped.
            this.kolinCoffeeSettingsModule = Preconditions.checkNotNull(kolinCoffeeSettingsModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Bridges AppComponent.repositoryManager() into Provider form for the model factory; the
     * following adapters apply the same pattern to the other AppComponent accessors.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from AppComponent is reported here as a NullPointerException with this
            // message instead of propagating a null dependency.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
