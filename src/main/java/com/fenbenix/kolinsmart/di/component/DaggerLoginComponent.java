/*
 * Assembles the login MVP graph and injects one LoginPresenter into three screens: AboutActivity,
 * LoginActivity and StartActivity. Builder takes a LoginModule and the app-wide AppComponent and
 * refuses to build without both. initialize() then chains providers: six adapters over
 * AppComponent's accessors, a cached LoginModel from three of them, module-supplied contract
 * bindings for model and view, and a cached presenter from those bindings plus four adapters.
 * Because the three members injectors share one cached presenter provider, any of those screens
 * injected through the same component instance receive the same presenter.
 */
package com.fenbenix.kolinsmart.di.component;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.LoginModule;
import com.fenbenix.kolinsmart.di.module.LoginModule_ProvideLoginModelFactory;
import com.fenbenix.kolinsmart.di.module.LoginModule_ProvideLoginViewFactory;
import com.fenbenix.kolinsmart.mvp.contract.LoginContract;
import com.fenbenix.kolinsmart.mvp.model.LoginModel;
import com.fenbenix.kolinsmart.mvp.model.LoginModel_Factory;
import com.fenbenix.kolinsmart.mvp.presenter.LoginPresenter;
import com.fenbenix.kolinsmart.mvp.presenter.LoginPresenter_Factory;
import com.fenbenix.kolinsmart.mvp.ui.activity.AboutActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.AboutActivity_MembersInjector;
import com.fenbenix.kolinsmart.mvp.ui.activity.LoginActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.LoginActivity_MembersInjector;
import com.fenbenix.kolinsmart.mvp.ui.activity.StartActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.StartActivity_MembersInjector;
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
 * Hand-written in the form Dagger generates for LoginComponent (annotation processing is off).
 * Everything is built once per component: module bindings, model and presenter are scoped to it.
 */
public final class DaggerLoginComponent implements LoginComponent {
    /**
     * Adapter fields do no caching; every get() re-queries AppComponent.
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private com_jess_arms_di_component_AppComponent_gson gsonProvider;

    private com_jess_arms_di_component_AppComponent_application applicationProvider;

    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

    private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

    private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

    /**
     * DoubleCheck keeps one LoginModel per component, created on the first get().
     */
    private Provider<LoginModel> loginModelProvider;

    /**
     * Contract-typed model binding produced by the module from loginModelProvider; this, not the
     * concrete model, is what the presenter factory receives.
     */
    private Provider<LoginContract.Model> provideLoginModelProvider;

    private Provider<LoginContract.View> provideLoginViewProvider;

    /**
     * The single presenter source for all three injectors below.
     */
    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<AboutActivity> aboutActivityMembersInjector;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private MembersInjector<StartActivity> startActivityMembersInjector;

    /**
     * Only Builder.build() calls this, after confirming loginModule and appComponent are both set.
     */
    private DaggerLoginComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignments follow dependency order because each create call stores the provider references
     * it is given; moving a line above its dependency would capture null and fail on first use. No
     * objects are built here, since DoubleCheck defers construction to the first get().
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
        // Model is built from the repository manager, Gson and Application adapters.
        this.loginModelProvider = DoubleCheck.provider(LoginModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideLoginModelProvider = DoubleCheck.provider(LoginModule_ProvideLoginModelFactory.create(builder.loginModule, loginModelProvider));
        // Built from the module alone, so the view comes from the LoginModule passed to the
        // builder.
        this.provideLoginViewProvider = DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(builder.loginModule));
        // Takes the two contract bindings plus error handler, Application, image loader and app
        // manager.
        this.loginPresenterProvider = DoubleCheck.provider(LoginPresenter_Factory.create(provideLoginModelProvider, provideLoginViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        // All three injectors wrap the same loginPresenterProvider, so the presenter is created by
        // whichever screen is injected first and reused by the others.
        this.aboutActivityMembersInjector = AboutActivity_MembersInjector.create(loginPresenterProvider);
        this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
        this.startActivityMembersInjector = StartActivity_MembersInjector.create(loginPresenterProvider);
    }

    /**
     * If this is the first injection on the component, pulling the presenter also builds model and
     * view; a null AppComponent accessor throws NullPointerException here.
     */
    @Override
    public void inject(AboutActivity activity) {
        aboutActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Same presenter as AboutActivity and StartActivity receive from this component.
     */
    @Override
    public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Same presenter as AboutActivity and LoginActivity receive from this component.
     */
    @Override
    public void inject(StartActivity activity) {
        startActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Setters can be called again; each call replaces the stored value with the new non-null one.
     */
    public static final class Builder {
        private LoginModule loginModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks run in order, module first: with nothing set, the IllegalStateException names
         * LoginModule, e.g. its canonical name followed by " must be set".
         */
        public LoginComponent build() {
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        /**
         * A null module fails here with NullPointerException, so build() reports null only when
         * this setter was never called.
         */
        public Builder loginModule(LoginModule loginModule) {
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Forwards to AppComponent.repositoryManager() on each get(); holds nothing but the
     * AppComponent reference.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Null is turned into a NullPointerException with this message rather than handed to
            // the model.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gson adapter, consumed only by the model factory.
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
     * Application adapter, the one input shared by the model and presenter factories.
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
     * Error handler adapter, consumed only by the presenter factory.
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
     * Image loader adapter, consumed only by the presenter factory.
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
     * App manager adapter, consumed only by the presenter factory.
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
