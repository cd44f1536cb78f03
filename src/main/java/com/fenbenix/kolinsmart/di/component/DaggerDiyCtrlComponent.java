/*
 * Supplies a DiyCtrlActivity with its DiyCtrlPresenter by wiring a set of javax.inject providers.
 * Builder accepts a DiyCtrlModule and an AppComponent, and build() throws unless both are set.
 * initialize() then creates six adapters over AppComponent accessors, a cached DiyCtrlModel built
 * from three of them, the module's model and view bindings, and a cached presenter taking six
 * providers. The only call after construction is inject(), which routes the presenter to the
 * activity through its members injector.
 */
package com.fenbenix.kolinsmart.di.component;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.DiyCtrlModule;
import com.fenbenix.kolinsmart.di.module.DiyCtrlModule_ProvideDiyCtrlModelFactory;
import com.fenbenix.kolinsmart.di.module.DiyCtrlModule_ProvideDiyCtrlViewFactory;
import com.fenbenix.kolinsmart.mvp.contract.DiyCtrlContract;
import com.fenbenix.kolinsmart.mvp.model.DiyCtrlModel;
import com.fenbenix.kolinsmart.mvp.model.DiyCtrlModel_Factory;
import com.fenbenix.kolinsmart.mvp.presenter.DiyCtrlPresenter;
import com.fenbenix.kolinsmart.mvp.presenter.DiyCtrlPresenter_Factory;
import com.fenbenix.kolinsmart.mvp.ui.activity.DiyCtrlActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.DiyCtrlActivity_MembersInjector;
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
 * Hand-written in the form Dagger generates for DiyCtrlComponent (annotation processing is off).
 * Everything is built once per component: module bindings, model and presenter are scoped to it.
 */
public final class DaggerDiyCtrlComponent implements DiyCtrlComponent {
    /**
     * Each adapter field below re-reads one AppComponent accessor on every get() and keeps no
     * copy, and none of them touches the AppComponent in its constructor.
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private com_jess_arms_di_component_AppComponent_gson gsonProvider;

    private com_jess_arms_di_component_AppComponent_application applicationProvider;

    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

    private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

    private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

    /**
     * DoubleCheck makes this provider build one DiyCtrlModel on the first get() and return that
     * same object on all later calls within this component.
     */
    private Provider<DiyCtrlModel> diyCtrlModelProvider;

    /**
     * Contract-typed model from the module, layered on diyCtrlModelProvider; the presenter depends
     * on this binding rather than the raw model.
     */
    private Provider<DiyCtrlContract.Model> provideDiyCtrlModelProvider;

    /**
     * View binding that the module produces with no other inputs.
     */
    private Provider<DiyCtrlContract.View> provideDiyCtrlViewProvider;

    /**
     * Cached presenter, so all activities injected through one component instance share a single
     * DiyCtrlPresenter.
     */
    private Provider<DiyCtrlPresenter> diyCtrlPresenterProvider;

    private MembersInjector<DiyCtrlActivity> diyCtrlActivityMembersInjector;

    /**
     * Called only from Builder.build() once both inputs are known to be set, so initialize() reads
     * the builder fields without checking them.
     */
    private DaggerDiyCtrlComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * create() receives field values, not the fields, so each provider must be assigned before the
     * line that hands it on; placing the presenter line first would pass it nulls. The builder's
     * module and AppComponent are read only here, so editing the Builder after build() has no
     * effect on this component.
     */
    private void initialize(final Builder builder) {
        // One appComponent reference is shared by all six adapters, and applicationProvider
        // reaches both the model and the presenter factories.
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
        // The model factory takes the repository manager, Gson and Application adapters, in that
        // order.
        this.diyCtrlModelProvider = DoubleCheck.provider(DiyCtrlModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module gets the cached model provider, so its binding never builds a second
        // DiyCtrlModel.
        this.provideDiyCtrlModelProvider = DoubleCheck.provider(DiyCtrlModule_ProvideDiyCtrlModelFactory.create(builder.diyCtrlModule, diyCtrlModelProvider));
        this.provideDiyCtrlViewProvider = DoubleCheck.provider(DiyCtrlModule_ProvideDiyCtrlViewFactory.create(builder.diyCtrlModule));
        // Arguments: the module's model and view bindings, then the error handler, Application,
        // image loader and app manager adapters.
        this.diyCtrlPresenterProvider = DoubleCheck.provider(DiyCtrlPresenter_Factory.create(provideDiyCtrlModelProvider, provideDiyCtrlViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        this.diyCtrlActivityMembersInjector = DiyCtrlActivity_MembersInjector.create(diyCtrlPresenterProvider);
    }

    /**
     * Takes the presenter from the cached provider and lets the members injector write it into the
     * given activity.
     */
    @Override
    public void inject(DiyCtrlActivity activity) {
        diyCtrlActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Holds the two inputs required by build(); setting one again overwrites it.
     */
    public static final class Builder {
        private DiyCtrlModule diyCtrlModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the AppComponent, so when both are missing the message
         * names DiyCtrlModule. Each call produces a separate component with its own cached model
         * and presenter.
         */
        public DiyCtrlComponent build() {
            if (diyCtrlModule == null) {
                throw new IllegalStateException(DiyCtrlModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDiyCtrlComponent(this);
        }

        /**
         * A null argument fails here with a NullPointerException, so build() only catches a setter
         * that was skipped.
         */
        public Builder diyCtrlModule(DiyCtrlModule diyCtrlModule) {
            this.diyCtrlModule = Preconditions.checkNotNull(diyCtrlModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Calls the AppComponent for the repository manager on each get(); only the model factory uses
     * it.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Turns a null from the AppComponent into a NullPointerException with this message, so
            // no factory ever receives null.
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
     * Application adapter held by both the model factory and the presenter factory.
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
     * Supplies the error handler, used by the presenter factory alone.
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

    /**
     * App-manager adapter, the final presenter factory argument.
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
