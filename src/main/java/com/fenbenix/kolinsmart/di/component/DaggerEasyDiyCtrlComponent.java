/*
 * Produces the provider chain that injects an EasyDiyCtrlPresenter into an EasyDiyCtrlActivity.
 * The Builder collects an EasyDiyCtrlModule and an AppComponent, and build() stops with an error
 * unless both are set. initialize() places six Provider adapters over AppComponent accessors,
 * caches an EasyDiyCtrlModel made from three of them, lets the module derive model and view
 * bindings, and caches a presenter fed by those bindings and four adapters. Once the component
 * exists, inject() is the only call, and it writes the presenter into the activity through the
 * members injector.
 */
package com.fenbenix.kolinsmart.di.component;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.EasyDiyCtrlModule;
import com.fenbenix.kolinsmart.di.module.EasyDiyCtrlModule_ProvideEasyDiyCtrlModelFactory;
import com.fenbenix.kolinsmart.di.module.EasyDiyCtrlModule_ProvideEasyDiyCtrlViewFactory;
import com.fenbenix.kolinsmart.mvp.contract.EasyDiyCtrlContract;
import com.fenbenix.kolinsmart.mvp.model.EasyDiyCtrlModel;
import com.fenbenix.kolinsmart.mvp.model.EasyDiyCtrlModel_Factory;
import com.fenbenix.kolinsmart.mvp.presenter.EasyDiyCtrlPresenter;
import com.fenbenix.kolinsmart.mvp.presenter.EasyDiyCtrlPresenter_Factory;
import com.fenbenix.kolinsmart.mvp.ui.activity.EasyDiyCtrlActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.EasyDiyCtrlActivity_MembersInjector;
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
 * Hand-written in the form Dagger generates for EasyDiyCtrlComponent (annotation processing is off).
 * Everything is built once per component: module bindings, model and presenter are scoped to it.
 */
public final class DaggerEasyDiyCtrlComponent implements EasyDiyCtrlComponent {
    /**
     * Each adapter field asks its AppComponent accessor again on every get() and caches nothing;
     * the AppComponent is never called while the adapters are being constructed.
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private com_jess_arms_di_component_AppComponent_gson gsonProvider;

    private com_jess_arms_di_component_AppComponent_application applicationProvider;

    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

    private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

    private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

    /**
     * DoubleCheck ensures that the first get() builds one EasyDiyCtrlModel and every later get()
     * from this component returns that same object.
     */
    private Provider<EasyDiyCtrlModel> easyDiyCtrlModelProvider;

    /**
     * Model binding the module builds from easyDiyCtrlModelProvider, typed to the contract; the
     * presenter receives this instead of the raw model provider.
     */
    private Provider<EasyDiyCtrlContract.Model> provideEasyDiyCtrlModelProvider;

    /**
     * View binding that depends on nothing but the module.
     */
    private Provider<EasyDiyCtrlContract.View> provideEasyDiyCtrlViewProvider;

    /**
     * Cached presenter: activities injected through the same component instance all get one shared
     * EasyDiyCtrlPresenter.
     */
    private Provider<EasyDiyCtrlPresenter> easyDiyCtrlPresenterProvider;

    private MembersInjector<EasyDiyCtrlActivity> easyDiyCtrlActivityMembersInjector;

    /**
     * Reachable only through Builder.build(), which has already verified both inputs, so
     * initialize() uses the builder fields unchecked.
     */
    private DaggerEasyDiyCtrlComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create() call stores the provider values it is handed at that moment, so a field must
     * be assigned before any line that passes it; moving the presenter line earlier would give it
     * null providers. The builder's values are copied only here, so changes to the Builder after
     * build() never reach this component.
     */
    private void initialize(final Builder builder) {
        // All six adapters share a single appComponent reference; applicationProvider is used by
        // both the model factory and the presenter factory.
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
        // Model inputs in factory order: repository manager, Gson, Application.
        this.easyDiyCtrlModelProvider = DoubleCheck.provider(EasyDiyCtrlModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module is handed the cached model provider, so its binding wraps the single
        // EasyDiyCtrlModel instead of creating another.
        this.provideEasyDiyCtrlModelProvider = DoubleCheck.provider(EasyDiyCtrlModule_ProvideEasyDiyCtrlModelFactory.create(builder.easyDiyCtrlModule, easyDiyCtrlModelProvider));
        this.provideEasyDiyCtrlViewProvider = DoubleCheck.provider(EasyDiyCtrlModule_ProvideEasyDiyCtrlViewFactory.create(builder.easyDiyCtrlModule));
        // The presenter receives the module's model and view bindings first, then the error
        // handler, Application, image loader and app manager adapters.
        this.easyDiyCtrlPresenterProvider = DoubleCheck.provider(EasyDiyCtrlPresenter_Factory.create(provideEasyDiyCtrlModelProvider, provideEasyDiyCtrlViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        this.easyDiyCtrlActivityMembersInjector = EasyDiyCtrlActivity_MembersInjector.create(easyDiyCtrlPresenterProvider);
    }

    /**
     * Fetches the presenter from its cached provider and passes it to the members injector, which
     * writes it into the given activity.
     */
    @Override
    public void inject(EasyDiyCtrlActivity activity) {
        easyDiyCtrlActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Stores the two inputs that build() requires; a repeated setter call replaces the earlier
     * value.
     */
    public static final class Builder {
        private EasyDiyCtrlModule easyDiyCtrlModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * EasyDiyCtrlModule is checked first, so when neither input was set the message names the
         * module. Every call creates an independent component with its own cached model and
         * presenter.
         */
        public EasyDiyCtrlComponent build() {
            if (easyDiyCtrlModule == null) {
                throw new IllegalStateException(EasyDiyCtrlModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerEasyDiyCtrlComponent(this);
        }

        /**
         * A null argument throws a NullPointerException immediately, leaving build()'s check to
         * catch only a setter that was never called.
         */
        public Builder easyDiyCtrlModule(EasyDiyCtrlModule easyDiyCtrlModule) {
            this.easyDiyCtrlModule = Preconditions.checkNotNull(easyDiyCtrlModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Fetches the repository manager from the AppComponent on each get(); the model factory is its
     * only user.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Converts a null from the AppComponent into a NullPointerException carrying this
            // message, so null never reaches a factory.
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

    /**
     * Application adapter shared by the model factory and the presenter factory.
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
     * Error-handler adapter, given only to the presenter factory.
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
     * Image-loader adapter, consumed only by the presenter factory.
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
     * App-manager adapter, passed as the last presenter factory argument.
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
