/*
 * Turns an AppComponent and a KolinAddSceneModule into a KolinAddScenePresenter and injects it
 * into KolinAddSceneActivity. The Builder collects both inputs, and the private constructor runs
 * initialize once. initialize chains providers in a fixed order. App-wide services from
 * AppComponent feed the model. The model and the module's view binding feed the presenter, and the
 * presenter feeds the activity's members injector. The nested adapter classes expose AppComponent
 * accessors as Providers. initialize only wires providers: real objects are built when inject
 * first asks for the presenter, and each DoubleCheck-wrapped binding then returns one instance for
 * the life of this component.
 */
package com.fenbenix.kolinsmart.di.component;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.KolinAddSceneModule;
import com.fenbenix.kolinsmart.di.module.KolinAddSceneModule_ProvideKolinAddSceneModelFactory;
import com.fenbenix.kolinsmart.di.module.KolinAddSceneModule_ProvideKolinAddSceneViewFactory;
import com.fenbenix.kolinsmart.mvp.contract.KolinAddSceneContract;
import com.fenbenix.kolinsmart.mvp.model.KolinAddSceneModel;
import com.fenbenix.kolinsmart.mvp.model.KolinAddSceneModel_Factory;
import com.fenbenix.kolinsmart.mvp.presenter.KolinAddScenePresenter;
import com.fenbenix.kolinsmart.mvp.presenter.KolinAddScenePresenter_Factory;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinAddSceneActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinAddSceneActivity_MembersInjector;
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
 * Hand-written in the form Dagger generates for KolinAddSceneComponent (annotation processing is off).
 * Everything is built once per component: module bindings, model and presenter are scoped to it.
 */
public final class DaggerKolinAddSceneComponent implements KolinAddSceneComponent {
    /**
     * These six adapters cache nothing themselves: each get() calls the matching AppComponent
     * method again and null-checks the result.
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private com_jess_arms_di_component_AppComponent_gson gsonProvider;

    /**
     * The same application adapter is passed to both the model factory and the presenter factory,
     * so both read the Application from this one AppComponent.
     */
    private com_jess_arms_di_component_AppComponent_application applicationProvider;

    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

    private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

    private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

    /**
     * Holds the concrete model. The contract-typed provider below reaches it only through the
     * module's provide method, so the module decides which object the presenter receives as its
     * Model.
     */
    private Provider<KolinAddSceneModel> kolinAddSceneModelProvider;

    private Provider<KolinAddSceneContract.Model> provideKolinAddSceneModelProvider;

    private Provider<KolinAddSceneContract.View> provideKolinAddSceneViewProvider;

    /**
     * Because this is wrapped in DoubleCheck, every injection made through one component instance
     * receives the same presenter object.
     */
    private Provider<KolinAddScenePresenter> kolinAddScenePresenterProvider;

    private MembersInjector<KolinAddSceneActivity> kolinAddSceneActivityMembersInjector;

    /**
     * Reachable only from Builder.build(), which has already rejected a missing module or
     * AppComponent, so initialize reads the builder fields without its own checks.
     */
    private DaggerKolinAddSceneComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each field is read as an argument to a later create call, so a dependency must be assigned
     * before its consumer; moving a line below its user would hand that factory a null reference.
     * Chain: AppComponent adapters, concrete model, module Model binding, module View binding,
     * presenter, activity injector.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
        // DoubleCheck.provider memoizes: the first get() builds the model from the repository
        // manager, Gson and Application, and every later get() returns that same model.
        this.kolinAddSceneModelProvider = DoubleCheck.provider(KolinAddSceneModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module receives the cached concrete-model provider, so repeated lookups of the
        // contract Model also yield one object per component.
        this.provideKolinAddSceneModelProvider = DoubleCheck.provider(KolinAddSceneModule_ProvideKolinAddSceneModelFactory.create(builder.kolinAddSceneModule, kolinAddSceneModelProvider));
        // The View binding needs only the module, so the presenter is tied to whatever view the
        // module was constructed with.
        this.provideKolinAddSceneViewProvider = DoubleCheck.provider(KolinAddSceneModule_ProvideKolinAddSceneViewFactory.create(builder.kolinAddSceneModule));
        // The presenter is built from the contract Model and View plus four app-wide services;
        // wrapping it here keeps one presenter per component.
        this.kolinAddScenePresenterProvider = DoubleCheck.provider(KolinAddScenePresenter_Factory.create(provideKolinAddSceneModelProvider, provideKolinAddSceneViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        // The injector is created once and keeps the presenter provider, so it receives the cached
        // presenter each time it injects.
        this.kolinAddSceneActivityMembersInjector = KolinAddSceneActivity_MembersInjector.create(kolinAddScenePresenterProvider);
    }

    @Override
    public void inject(KolinAddSceneActivity activity) {
        // The first call on a given component is what actually triggers building the model, the
        // view binding and the presenter; later calls reuse them.
        kolinAddSceneActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Both setters may be called in any order; calling one twice keeps the last value.
     */
    public static final class Builder {
        private KolinAddSceneModule kolinAddSceneModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing type when a setter was never called.
         * Each successful call makes a new component with its own cached model and presenter, even
         * when the same builder is reused.
         */
        public KolinAddSceneComponent build() {
            if (kolinAddSceneModule == null) {
                throw new IllegalStateException(KolinAddSceneModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerKolinAddSceneComponent(this);
        }

        public Builder kolinAddSceneModule(KolinAddSceneModule kolinAddSceneModule) {
            // checkNotNull throws NullPointerException at once on null, so build() sees null only
            // for a setter that was skipped.
            this.kolinAddSceneModule = Preconditions.checkNotNull(kolinAddSceneModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager() to the Provider form the model factory takes; the
     * five classes below follow the same shape for their own accessors.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from AppComponent surfaces here as a NullPointerException with this message
            // rather than as a null dependency deeper in the model.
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
