/*
 * Assembles a model, a view and a presenter from a GetBackPSWModule and an AppComponent, then
 * injects that presenter into eight activity types. The Builder collects both inputs and refuses
 * to build unless each is set. The private constructor then runs initialize once. initialize
 * chains providers from the AppComponent adapters through the model and module bindings into the
 * presenter, and finally into one MembersInjector per activity. The model, the module bindings and
 * the presenter sit behind DoubleCheck, so each is created on its first get() and reused for the
 * life of this component.
 */
package com.fenbenix.kolinsmart.di.component;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.GetBackPSWModule;
import com.fenbenix.kolinsmart.di.module.GetBackPSWModule_ProvideGetBackPSWModelFactory;
import com.fenbenix.kolinsmart.di.module.GetBackPSWModule_ProvideGetBackPSWViewFactory;
import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;
import com.fenbenix.kolinsmart.mvp.model.GetBackPSWModel;
import com.fenbenix.kolinsmart.mvp.model.GetBackPSWModel_Factory;
import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter_Factory;
import com.fenbenix.kolinsmart.mvp.ui.activity.EditUserActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.EditUserActivity_MembersInjector;
import com.fenbenix.kolinsmart.mvp.ui.activity.GetBackPWTwoActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.GetBackPWTwoActivity_MembersInjector;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinFeedbackActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinFeedbackActivity_MembersInjector;
import com.fenbenix.kolinsmart.mvp.ui.activity.ModifyPwActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.ModifyPwActivity_MembersInjector;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.A1SelectActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.A1SelectActivity_MembersInjector;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.ConnectA1_1_DeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.ConnectA1_1_DeviceActivity_MembersInjector;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.ConnectTipsActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.ConnectTipsActivity_MembersInjector;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.KolinConnectSelectActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.KolinConnectSelectActivity_MembersInjector;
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
 * Hand-written in the form Dagger generates for GetBackPSWComponent (annotation processing is off).
 * Everything is built once per component: module bindings, model and presenter are scoped to it.
 */
public final class DaggerGetBackPSWComponent implements GetBackPSWComponent {
    /**
     * Adapters that forward each get() to the matching AppComponent accessor. Unlike the bindings
     * further down, they are not wrapped in DoubleCheck, so every get() asks the AppComponent
     * again.
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private com_jess_arms_di_component_AppComponent_gson gsonProvider;

    private com_jess_arms_di_component_AppComponent_application applicationProvider;

    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

    private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

    private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

    /**
     * Caches the concrete GetBackPSWModel. It only feeds provideGetBackPSWModelProvider, and that
     * provider is what the presenter actually receives.
     */
    private Provider<GetBackPSWModel> getBackPSWModelProvider;

    private Provider<GetBackPSWContract.Model> provideGetBackPSWModelProvider;

    /**
     * Built from the module alone: no AppComponent input reaches the view binding.
     */
    private Provider<GetBackPSWContract.View> provideGetBackPSWViewProvider;

    /**
     * Single presenter provider shared by all eight injectors below. Because DoubleCheck caches,
     * every activity injected through one component instance that reads it gets the same presenter
     * object.
     */
    private Provider<GetBackPSWPresenter> getBackPSWPresenterProvider;

    /**
     * One injector per activity type. Each is bound to getBackPSWPresenterProvider in initialize
     * and is used only by its inject overload.
     */
    private MembersInjector<EditUserActivity> editUserActivityMembersInjector;

    private MembersInjector<GetBackPWTwoActivity> getBackPWTwoActivityMembersInjector;

    private MembersInjector<KolinFeedbackActivity> kolinFeedbackActivityMembersInjector;

    private MembersInjector<ModifyPwActivity> modifyPwActivityMembersInjector;

    private MembersInjector<A1SelectActivity> a1SelectActivityMembersInjector;

    private MembersInjector<ConnectA1_1_DeviceActivity> connectA1_1_DeviceActivityMembersInjector;

    private MembersInjector<ConnectTipsActivity> connectTipsActivityMembersInjector;

    private MembersInjector<KolinConnectSelectActivity> kolinConnectSelectActivityMembersInjector;

    /**
     * Private, so only Builder.build can create the component, and only after checking both
     * inputs.
     */
    private DaggerGetBackPSWComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Set getBackPSWModule and appComponent on the returned Builder, then call build; skipping
     * either makes build throw.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each create call captures the provider fields as they are at that
     * moment, so a provider must be assigned before any line that passes it on. Moving a line up
     * would hand a null provider to a factory. No model, view or presenter is built here, only the
     * provider chain.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
        // The model factory receives the repository manager, Gson and Application adapters
        // positionally.
        this.getBackPSWModelProvider = DoubleCheck.provider(GetBackPSWModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Routes the concrete model through the module, so the presenter sees it only as
        // GetBackPSWContract.Model.
        this.provideGetBackPSWModelProvider = DoubleCheck.provider(GetBackPSWModule_ProvideGetBackPSWModelFactory.create(builder.getBackPSWModule, getBackPSWModelProvider));
        this.provideGetBackPSWViewProvider = DoubleCheck.provider(GetBackPSWModule_ProvideGetBackPSWViewFactory.create(builder.getBackPSWModule));
        // The presenter factory takes six providers in order: model, view, error handler,
        // application, image loader and app manager. The first two are the cached bindings above;
        // the other four are the uncached AppComponent adapters.
        this.getBackPSWPresenterProvider = DoubleCheck.provider(GetBackPSWPresenter_Factory.create(provideGetBackPSWModelProvider, provideGetBackPSWViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        // All eight injectors wrap the same presenter provider. Supporting another activity means
        // adding a field, a line like these and an inject overload that calls it.
        this.editUserActivityMembersInjector = EditUserActivity_MembersInjector.create(getBackPSWPresenterProvider);
        this.getBackPWTwoActivityMembersInjector = GetBackPWTwoActivity_MembersInjector.create(getBackPSWPresenterProvider);
        this.kolinFeedbackActivityMembersInjector = KolinFeedbackActivity_MembersInjector.create(getBackPSWPresenterProvider);
        this.modifyPwActivityMembersInjector = ModifyPwActivity_MembersInjector.create(getBackPSWPresenterProvider);
        this.a1SelectActivityMembersInjector = A1SelectActivity_MembersInjector.create(getBackPSWPresenterProvider);
        this.connectA1_1_DeviceActivityMembersInjector = ConnectA1_1_DeviceActivity_MembersInjector.create(getBackPSWPresenterProvider);
        this.connectTipsActivityMembersInjector = ConnectTipsActivity_MembersInjector.create(getBackPSWPresenterProvider);
        this.kolinConnectSelectActivityMembersInjector = KolinConnectSelectActivity_MembersInjector.create(getBackPSWPresenterProvider);
    }

    /**
     * Each overload only delegates to the injector for the same activity type. The first injection
     * that reads the presenter triggers the lazy build of the chain, and later ones reuse it.
     */
    @Override
    public void inject(EditUserActivity activity) {
        editUserActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(GetBackPWTwoActivity activity) {
        getBackPWTwoActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(KolinFeedbackActivity activity) {
        kolinFeedbackActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ModifyPwActivity activity) {
        modifyPwActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(A1SelectActivity activity) {
        a1SelectActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ConnectA1_1_DeviceActivity activity) {
        connectA1_1_DeviceActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ConnectTipsActivity activity) {
        connectTipsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(KolinConnectSelectActivity activity) {
        kolinConnectSelectActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Holds the two required inputs until build. Instances come only from builder(), because this
     * constructor is private.
     */
    public static final class Builder {
        private GetBackPSWModule getBackPSWModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Checks the module first, then the AppComponent. Either missing throws
         * IllegalStateException naming that type's canonical class name. An explicit null never
         * reaches here, because the setters reject it.
         */
        public GetBackPSWComponent build() {
            if (getBackPSWModule == null) {
                throw new IllegalStateException(GetBackPSWModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGetBackPSWComponent(this);
        }

        /**
         * checkNotNull throws NullPointerException at once on null, so build only ever sees an
         * unset field. Calling this twice keeps the last module.
         */
        public Builder getBackPSWModule(GetBackPSWModule getBackPSWModule) {
            this.getBackPSWModule = Preconditions.checkNotNull(getBackPSWModule);
            return this;
        }

        /**
         * Same null rule as the module setter; this AppComponent is the source for all six
         * adapters.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Returns appComponent.repositoryManager() on each call. A null result becomes a
     * NullPointerException with the message below instead of flowing into the model.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gson adapter; in this component it is passed only to the model factory.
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
     * Application adapter. The same adapter object is passed to both the model and the presenter
     * factories.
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
     * The error handler adapter, like the image loader and app manager adapters after it, is
     * passed only to the presenter factory.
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
     * Image loader adapter; it asks the AppComponent afresh on every get().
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
