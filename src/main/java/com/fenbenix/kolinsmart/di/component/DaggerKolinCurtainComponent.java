/*
 * Wires the curtain feature. An AppComponent and a KolinCurtainModule become one
 * KolinCurtainPresenter shared by KolinCurtainActivity and KolinCurtainTimersActivity. build()
 * insists on both inputs, then the private constructor runs initialize exactly once. initialize
 * adapts AppComponent accessors to Providers, builds the model provider from three of them, and
 * routes model and view through the module. It then builds the presenter provider and gives that
 * single presenter provider to both activities' members injectors. Objects are created lazily on
 * the first inject. After that, model, view binding and presenter stay fixed for this component,
 * so both curtain screens injected through it talk to the same presenter.
 */
package com.fenbenix.kolinsmart.di.component;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.KolinCurtainModule;
import com.fenbenix.kolinsmart.di.module.KolinCurtainModule_ProvideKolinCurtainModelFactory;
import com.fenbenix.kolinsmart.di.module.KolinCurtainModule_ProvideKolinCurtainViewFactory;
import com.fenbenix.kolinsmart.mvp.contract.KolinCurtainContract;
import com.fenbenix.kolinsmart.mvp.model.KolinCurtainModel;
import com.fenbenix.kolinsmart.mvp.model.KolinCurtainModel_Factory;
import com.fenbenix.kolinsmart.mvp.presenter.KolinCurtainPresenter;
import com.fenbenix.kolinsmart.mvp.presenter.KolinCurtainPresenter_Factory;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.KolinCurtainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.KolinCurtainActivity_MembersInjector;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.KolinCurtainTimersActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.KolinCurtainTimersActivity_MembersInjector;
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
 * Hand-written in the form Dagger generates for KolinCurtainComponent (annotation processing is off).
 * Everything is built once per component: module bindings, model and presenter are scoped to it.
 */
public final class DaggerKolinCurtainComponent implements KolinCurtainComponent {
    /**
     * AppComponent adapters; they hold only the AppComponent reference and call it on every get().
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private com_jess_arms_di_component_AppComponent_gson gsonProvider;

    /**
     * Handed to both the model factory and the presenter factory, so both use one AppComponent's
     * Application.
     */
    private com_jess_arms_di_component_AppComponent_application applicationProvider;

    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

    private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

    private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

    /**
     * Concrete curtain model, memoized; the presenter reaches it only through the module's
     * contract Model binding.
     */
    private Provider<KolinCurtainModel> kolinCurtainModelProvider;

    private Provider<KolinCurtainContract.Model> provideKolinCurtainModelProvider;

    /**
     * Cached View from the module; shared by both curtain activities through the shared presenter.
     */
    private Provider<KolinCurtainContract.View> provideKolinCurtainViewProvider;

    /**
     * Both injectors below take this provider, so KolinCurtainActivity and
     * KolinCurtainTimersActivity injected by the same component share one presenter.
     */
    private Provider<KolinCurtainPresenter> kolinCurtainPresenterProvider;

    private MembersInjector<KolinCurtainActivity> kolinCurtainActivityMembersInjector;

    /**
     * Second injector, created from the same presenter provider as the first.
     */
    private MembersInjector<KolinCurtainTimersActivity> kolinCurtainTimersActivityMembersInjector;

    /**
     * Private: only build(), after its null checks, constructs the component.
     */
    private DaggerKolinCurtainComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments follow dependency order: every provider is set before the create call that takes
     * it, since a later assignment would leave the factory with null. Adapters first, then model,
     * module Model and View bindings, presenter, and last the two activity injectors.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
        // First get() builds the model from repository manager, Gson and Application; DoubleCheck
        // returns that same object afterwards.
        this.kolinCurtainModelProvider = DoubleCheck.provider(KolinCurtainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Module binding also cached, so the module's provide-model method runs at most once per
        // component.
        this.provideKolinCurtainModelProvider = DoubleCheck.provider(KolinCurtainModule_ProvideKolinCurtainModelFactory.create(builder.kolinCurtainModule, kolinCurtainModelProvider));
        this.provideKolinCurtainViewProvider = DoubleCheck.provider(KolinCurtainModule_ProvideKolinCurtainViewFactory.create(builder.kolinCurtainModule));
        // Presenter built from contract Model and View plus RxErrorHandler, Application,
        // ImageLoader and AppManager; memoized for the component's lifetime.
        this.kolinCurtainPresenterProvider = DoubleCheck.provider(KolinCurtainPresenter_Factory.create(provideKolinCurtainModelProvider, provideKolinCurtainViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        this.kolinCurtainActivityMembersInjector = KolinCurtainActivity_MembersInjector.create(kolinCurtainPresenterProvider);
        // Same presenter provider as the line above. Example: inject KolinCurtainActivity, then
        // KolinCurtainTimersActivity, on one component; both end up holding one presenter object.
        this.kolinCurtainTimersActivityMembersInjector = KolinCurtainTimersActivity_MembersInjector.create(kolinCurtainPresenterProvider);
    }

    @Override
    public void inject(KolinCurtainActivity activity) {
        // On a new component the first injection, through either method, builds the whole chain;
        // the other activity then reuses the cached presenter.
        kolinCurtainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(KolinCurtainTimersActivity activity) {
        // Overload selected by argument type; delegates to the timers injector, which shares the
        // presenter provider.
        kolinCurtainTimersActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Stores the module and AppComponent until build(); setter order is free and a repeat call
     * overwrites.
     */
    public static final class Builder {
        private KolinCurtainModule kolinCurtainModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the type of any input never set. Every successful
         * call yields a fresh component with its own presenter, even from a reused builder.
         */
        public KolinCurtainComponent build() {
            if (kolinCurtainModule == null) {
                throw new IllegalStateException(KolinCurtainModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerKolinCurtainComponent(this);
        }

        public Builder kolinCurtainModule(KolinCurtainModule kolinCurtainModule) {
            // Null fails immediately with NullPointerException, so build() only catches setters
            // that were never called.
            this.kolinCurtainModule = Preconditions.checkNotNull(kolinCurtainModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Provider view of AppComponent.repositoryManager() for the model factory; the adapters after
     * it do the same for the remaining accessors.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from AppComponent becomes a NullPointerException carrying this message at the
            // moment of lookup.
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
