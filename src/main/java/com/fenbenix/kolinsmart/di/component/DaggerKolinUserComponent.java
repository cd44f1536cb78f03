/*
 * Builds the user fragment's MVP graph from two inputs, a KolinUserModule and the app-wide
 * AppComponent, which Builder collects and validates before the private constructor runs
 * initialize(). Six adapters turn AppComponent's accessors into providers; the KolinUserModel
 * draws on three of them, the module wraps that model and its view as contract bindings, and the
 * presenter factory takes those two bindings plus four adapters. UserFragmentKolin is the single
 * injection target, fed from the cached presenter provider.
 */
package com.fenbenix.kolinsmart.di.component;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.KolinUserModule;
import com.fenbenix.kolinsmart.di.module.KolinUserModule_ProvideKolinUserModelFactory;
import com.fenbenix.kolinsmart.di.module.KolinUserModule_ProvideKolinUserViewFactory;
import com.fenbenix.kolinsmart.mvp.contract.KolinUserContract;
import com.fenbenix.kolinsmart.mvp.model.KolinUserModel;
import com.fenbenix.kolinsmart.mvp.model.KolinUserModel_Factory;
import com.fenbenix.kolinsmart.mvp.presenter.KolinUserPresenter;
import com.fenbenix.kolinsmart.mvp.presenter.KolinUserPresenter_Factory;
import com.fenbenix.kolinsmart.mvp.ui.fragment.UserFragmentKolin;
import com.fenbenix.kolinsmart.mvp.ui.fragment.UserFragmentKolin_MembersInjector;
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
 * Hand-written in the form Dagger generates for KolinUserComponent (annotation processing is off).
 * Everything is built once per component: module bindings, model and presenter are scoped to it.
 */
public final class DaggerKolinUserComponent implements KolinUserComponent {
    /**
     * Uncached adapter: each get() calls AppComponent.repositoryManager() again.
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private com_jess_arms_di_component_AppComponent_gson gsonProvider;

    private com_jess_arms_di_component_AppComponent_application applicationProvider;

    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

    private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

    private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

    /**
     * DoubleCheck-wrapped, so one KolinUserModel per component, built on the first get().
     */
    private Provider<KolinUserModel> kolinUserModelProvider;

    /**
     * What the presenter actually sees is this contract-typed binding, made by the module from
     * kolinUserModelProvider.
     */
    private Provider<KolinUserContract.Model> provideKolinUserModelProvider;

    private Provider<KolinUserContract.View> provideKolinUserViewProvider;

    /**
     * Cached as well, so repeated inject(UserFragmentKolin) calls on one component hand out the
     * same presenter.
     */
    private Provider<KolinUserPresenter> kolinUserPresenterProvider;

    private MembersInjector<UserFragmentKolin> userFragmentKolinMembersInjector;

    /**
     * Reached only through Builder.build(), which guarantees both builder fields are non-null
     * here.
     */
    private DaggerKolinUserComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call captures the provider references current at that moment, so the assignments
     * must stay in dependency order: adapters first, then model, module bindings, presenter,
     * injector. Nothing is constructed yet; DoubleCheck delays each object until its first get().
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
        // Model inputs are the repository manager, Gson and Application adapters.
        this.kolinUserModelProvider = DoubleCheck.provider(KolinUserModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideKolinUserModelProvider = DoubleCheck.provider(KolinUserModule_ProvideKolinUserModelFactory.create(builder.kolinUserModule, kolinUserModelProvider));
        // Depends only on the module, so the view comes from the KolinUserModule handed to the
        // builder.
        this.provideKolinUserViewProvider = DoubleCheck.provider(KolinUserModule_ProvideKolinUserViewFactory.create(builder.kolinUserModule));
        // applicationProvider is shared with the model; the other three adapters feed only the
        // presenter.
        this.kolinUserPresenterProvider = DoubleCheck.provider(KolinUserPresenter_Factory.create(provideKolinUserModelProvider, provideKolinUserViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        this.userFragmentKolinMembersInjector = UserFragmentKolin_MembersInjector.create(kolinUserPresenterProvider);
    }

    /**
     * The first request for the presenter by the injector builds presenter, model and view in a
     * chain; any AppComponent accessor returning null throws NullPointerException from inside this
     * call.
     */
    @Override
    public void inject(UserFragmentKolin fragment) {
        userFragmentKolinMembersInjector.injectMembers(fragment);
    }

    /**
     * Setters may be called repeatedly; the last non-null value is kept.
     */
    public static final class Builder {
        private KolinUserModule kolinUserModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Module is checked before AppComponent, so with neither set the exception names
         * KolinUserModule.
         */
        public KolinUserComponent build() {
            if (kolinUserModule == null) {
                throw new IllegalStateException(KolinUserModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerKolinUserComponent(this);
        }

        /**
         * Null is refused immediately with NullPointerException rather than deferred to build().
         */
        public Builder kolinUserModule(KolinUserModule kolinUserModule) {
            this.kolinUserModule = Preconditions.checkNotNull(kolinUserModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapter that forwards to AppComponent.repositoryManager() on every get(), holding only the
     * AppComponent reference.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null result throws NullPointerException with this message instead of passing null
            // into the model.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gson adapter, used only by the model factory.
     */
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

    /**
     * Application adapter, used by both model and presenter factories.
     */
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

    /**
     * Error handler adapter, used only by the presenter factory.
     */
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

    /**
     * Image loader adapter, used only by the presenter factory.
     */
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

    /**
     * App manager adapter, used only by the presenter factory.
     */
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
