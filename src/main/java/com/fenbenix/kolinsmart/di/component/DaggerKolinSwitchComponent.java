/*
 * Wires the switch screen's MVP objects. Builder collects a KolinSwitchModule and the app-wide
 * AppComponent, build() checks both and hands them to the private constructor, and initialize()
 * links a chain of providers once. Six small adapters expose AppComponent's repository manager,
 * Gson, Application, error handler, image loader and app manager as providers. The model factory
 * draws on three of these adapters; the module turns that model and its own view into contract
 * bindings, and the presenter factory combines those bindings with four adapters. Both inject
 * methods pull from the one cached presenter provider, so KolinSwitchActivity and
 * KolinSwitchTimersActivity injected through the same component instance receive the same
 * presenter.
 */
package com.fenbenix.kolinsmart.di.component;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.KolinSwitchModule;
import com.fenbenix.kolinsmart.di.module.KolinSwitchModule_ProvideKolinSwitchModelFactory;
import com.fenbenix.kolinsmart.di.module.KolinSwitchModule_ProvideKolinSwitchViewFactory;
import com.fenbenix.kolinsmart.mvp.contract.KolinSwitchContract;
import com.fenbenix.kolinsmart.mvp.model.KolinSwitchModel;
import com.fenbenix.kolinsmart.mvp.model.KolinSwitchModel_Factory;
import com.fenbenix.kolinsmart.mvp.presenter.KolinSwitchPresenter;
import com.fenbenix.kolinsmart.mvp.presenter.KolinSwitchPresenter_Factory;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.KolinSwitchActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.KolinSwitchActivity_MembersInjector;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.KolinSwitchTimersActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.KolinSwitchTimersActivity_MembersInjector;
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
 * Hand-written in the form Dagger generates for KolinSwitchComponent (annotation processing is off).
 * Everything is built once per component: module bindings, model and presenter are scoped to it.
 */
public final class DaggerKolinSwitchComponent implements KolinSwitchComponent {
    /**
     * Adapter fields are not cached: each get() asks AppComponent again, so any reuse of those
     * objects depends on AppComponent itself.
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private com_jess_arms_di_component_AppComponent_gson gsonProvider;

    private com_jess_arms_di_component_AppComponent_application applicationProvider;

    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

    private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

    private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

    /**
     * Wrapped in DoubleCheck, so the first get() builds the KolinSwitchModel and every later call
     * returns that same instance for the life of this component.
     */
    private Provider<KolinSwitchModel> kolinSwitchModelProvider;

    /**
     * Contract-typed binding that the presenter receives; the module produces it from
     * kolinSwitchModelProvider rather than from the concrete model directly.
     */
    private Provider<KolinSwitchContract.Model> provideKolinSwitchModelProvider;

    private Provider<KolinSwitchContract.View> provideKolinSwitchViewProvider;

    /**
     * One presenter per component instance; both members injectors below share this provider.
     */
    private Provider<KolinSwitchPresenter> kolinSwitchPresenterProvider;

    private MembersInjector<KolinSwitchActivity> kolinSwitchActivityMembersInjector;

    private MembersInjector<KolinSwitchTimersActivity> kolinSwitchTimersActivityMembersInjector;

    /**
     * Private so instances come only from Builder.build(), which has already rejected a missing
     * module or AppComponent before initialize() runs.
     */
    private DaggerKolinSwitchComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call captures the provider objects passed in at that moment, so a
     * provider must be assigned before any line that uses it, or the factory would hold null and
     * fail on its first get(). No model, view or presenter is constructed here; DoubleCheck defers
     * each build to the first get().
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
        // The model needs the repository manager, Gson and Application, all read from AppComponent
        // when the model is first built.
        this.kolinSwitchModelProvider = DoubleCheck.provider(KolinSwitchModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.provideKolinSwitchModelProvider = DoubleCheck.provider(KolinSwitchModule_ProvideKolinSwitchModelFactory.create(builder.kolinSwitchModule, kolinSwitchModelProvider));
        // The view binding takes nothing but the module, so the view it supplies comes from the
        // KolinSwitchModule given to the builder.
        this.provideKolinSwitchViewProvider = DoubleCheck.provider(KolinSwitchModule_ProvideKolinSwitchViewFactory.create(builder.kolinSwitchModule));
        // Six inputs: the two contract bindings plus error handler, Application, image loader and
        // app manager; applicationProvider is the same adapter the model uses.
        this.kolinSwitchPresenterProvider = DoubleCheck.provider(KolinSwitchPresenter_Factory.create(provideKolinSwitchModelProvider, provideKolinSwitchViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        this.kolinSwitchActivityMembersInjector = KolinSwitchActivity_MembersInjector.create(kolinSwitchPresenterProvider);
        this.kolinSwitchTimersActivityMembersInjector = KolinSwitchTimersActivity_MembersInjector.create(kolinSwitchPresenterProvider);
    }

    /**
     * Construction happens the first time an injector requests the presenter, which in turn pulls
     * model and view; a null from any AppComponent method surfaces at that point as a
     * NullPointerException.
     */
    @Override
    public void inject(KolinSwitchActivity activity) {
        kolinSwitchActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Shares the presenter provider with inject(KolinSwitchActivity), so a timers screen injected
     * after the switch screen on this component gets the presenter already built.
     */
    @Override
    public void inject(KolinSwitchTimersActivity activity) {
        kolinSwitchTimersActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Each setter may be called more than once; the last non-null value wins.
     */
    public static final class Builder {
        private KolinSwitchModule kolinSwitchModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are mandatory; a missing one throws IllegalStateException whose
         * message is the class's canonical name followed by " must be set", and no component is
         * created.
         */
        public KolinSwitchComponent build() {
            if (kolinSwitchModule == null) {
                throw new IllegalStateException(KolinSwitchModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerKolinSwitchComponent(this);
        }

        /**
         * A null argument is rejected at once with NullPointerException, so build() sees null only
         * when the setter was never called.
         */
        public Builder kolinSwitchModule(KolinSwitchModule kolinSwitchModule) {
            this.kolinSwitchModule = Preconditions.checkNotNull(kolinSwitchModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Bridges AppComponent's repository manager into the Provider form the model factory expects;
     * it holds the AppComponent reference and nothing else.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Called fresh on every get(); a null from AppComponent throws NullPointerException
            // with this message instead of reaching the model.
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
     * Application adapter, read by both the model factory and the presenter factory.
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
