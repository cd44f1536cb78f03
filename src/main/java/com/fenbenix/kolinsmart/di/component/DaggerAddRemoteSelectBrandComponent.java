/*
 * Assembles the object graph for AddRemoteSelectBrandActivity. A Builder collects an
 * AddRemoteSelectBrandModule and an AppComponent, build() verifies both and passes itself to the
 * private constructor, and initialize() turns them into a chain of providers. Six nested adapters
 * expose AppComponent services as providers, the model and the module's bindings are built on top
 * of them, and the presenter draws on both layers. Each factory receives a field's value at the
 * moment initialize() calls it, so every provider must be assigned before a later line uses it.
 * inject() then hands the presenter to the activity through the members injector.
 */
package com.fenbenix.kolinsmart.di.component;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.AddRemoteSelectBrandModule;
import com.fenbenix.kolinsmart.di.module.AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandModelFactory;
import com.fenbenix.kolinsmart.di.module.AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandViewFactory;
import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectBrandContract;
import com.fenbenix.kolinsmart.mvp.model.AddRemoteSelectBrandModel;
import com.fenbenix.kolinsmart.mvp.model.AddRemoteSelectBrandModel_Factory;
import com.fenbenix.kolinsmart.mvp.presenter.AddRemoteSelectBrandPresenter;
import com.fenbenix.kolinsmart.mvp.presenter.AddRemoteSelectBrandPresenter_Factory;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteSelectBrandActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteSelectBrandActivity_MembersInjector;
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
 * Hand-written in the form Dagger generates for AddRemoteSelectBrandComponent (annotation processing is off).
 * Everything is built once per component: module bindings, model and presenter are scoped to it.
 */
public final class DaggerAddRemoteSelectBrandComponent implements AddRemoteSelectBrandComponent {
    /**
     * These six adapters are not wrapped in DoubleCheck, so every get() asks the AppComponent
     * again, and any reuse of an instance depends on the AppComponent itself.
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private com_jess_arms_di_component_AppComponent_gson gsonProvider;

    private com_jess_arms_di_component_AppComponent_application applicationProvider;

    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

    private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

    private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

    private Provider<AddRemoteSelectBrandModel> addRemoteSelectBrandModelProvider;

    /**
     * Contract-typed model provider; the presenter receives this one, not the concrete model
     * provider above.
     */
    private Provider<AddRemoteSelectBrandContract.Model> provideAddRemoteSelectBrandModelProvider;

    private Provider<AddRemoteSelectBrandContract.View> provideAddRemoteSelectBrandViewProvider;

    private Provider<AddRemoteSelectBrandPresenter> addRemoteSelectBrandPresenterProvider;

    private MembersInjector<AddRemoteSelectBrandActivity> addRemoteSelectBrandActivityMembersInjector;

    private DaggerAddRemoteSelectBrandComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a fresh Builder, and each component it builds creates its own DoubleCheck
     * providers, so memoized instances are held separately per component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wires providers from the bottom up: AppComponent adapters, then the concrete model, then the
     * module's model and view bindings, then the presenter, then the injector. Swapping two of
     * these lines would pass a still-null field to a factory.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
        // DoubleCheck defers the work to the first get(), which builds the model from the
        // repository manager, Gson and Application; later calls on this component return that same
        // object.
        this.addRemoteSelectBrandModelProvider = DoubleCheck.provider(AddRemoteSelectBrandModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module's binding receives the memoized concrete-model provider, so it sees one model
        // per component.
        this.provideAddRemoteSelectBrandModelProvider = DoubleCheck.provider(AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandModelFactory.create(builder.addRemoteSelectBrandModule, addRemoteSelectBrandModelProvider));
        this.provideAddRemoteSelectBrandViewProvider = DoubleCheck.provider(AddRemoteSelectBrandModule_ProvideAddRemoteSelectBrandViewFactory.create(builder.addRemoteSelectBrandModule));
        // Arguments are positional and must follow the factory's order: contract model, contract
        // view, error handler, application, image loader, app manager.
        this.addRemoteSelectBrandPresenterProvider = DoubleCheck.provider(AddRemoteSelectBrandPresenter_Factory.create(provideAddRemoteSelectBrandModelProvider, provideAddRemoteSelectBrandViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        // Since the presenter provider is memoized, every presenter this injector obtains from one
        // component is the same instance.
        this.addRemoteSelectBrandActivityMembersInjector = AddRemoteSelectBrandActivity_MembersInjector.create(addRemoteSelectBrandPresenterProvider);
    }

    /**
     * Only callable on a component returned by build(), the only path that runs initialize() and
     * sets the injector.
     */
    @Override
    public void inject(AddRemoteSelectBrandActivity activity) {
        addRemoteSelectBrandActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Setters may be called in any order; a repeated call replaces the earlier value.
     */
    public static final class Builder {
        private AddRemoteSelectBrandModule addRemoteSelectBrandModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so when both are missing the exception
         * names the module. The setters reject null but cannot detect a setter that was never
         * called, which is what these checks catch.
         */
        public AddRemoteSelectBrandComponent build() {
            if (addRemoteSelectBrandModule == null) {
                throw new IllegalStateException(AddRemoteSelectBrandModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddRemoteSelectBrandComponent(this);
        }

        /**
         * checkNotNull throws NullPointerException at once, so a null module fails here instead of
         * later as "must be set".
         */
        public Builder addRemoteSelectBrandModule(AddRemoteSelectBrandModule addRemoteSelectBrandModule) {
            this.addRemoteSelectBrandModule = Preconditions.checkNotNull(addRemoteSelectBrandModule);
            return this;
        }

        /**
         * This one AppComponent is shared by all six adapters created in initialize().
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Holds the AppComponent and calls it only when get() runs, not when the component is built.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the AppComponent becomes a NullPointerException with this message when
            // get() runs, not at build().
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
     * Application is the only AppComponent service passed to both the model factory and the
     * presenter factory.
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
     * The error handler, image loader and app manager adapters feed only the presenter factory.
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
