/*
 * Wires the room screen's objects from a RoomModule and AppComponent, and serves two injection
 * targets: KolinControlDeviceActivity and RoomFragment. Six adapter classes turn AppComponent
 * accessors into Providers. Those feed a cached RoomModel, which the module maps to the contract
 * Model, while the module alone yields the contract View. A single cached RoomPresenter is built
 * from these plus four app-level objects. Both members injectors read that same provider, so the
 * activity and the fragment share state through the presenter.
 */
package com.fenbenix.kolinsmart.di.component;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.RoomModule;
import com.fenbenix.kolinsmart.di.module.RoomModule_ProvideRoomModelFactory;
import com.fenbenix.kolinsmart.di.module.RoomModule_ProvideRoomViewFactory;
import com.fenbenix.kolinsmart.mvp.contract.RoomContract;
import com.fenbenix.kolinsmart.mvp.model.RoomModel;
import com.fenbenix.kolinsmart.mvp.model.RoomModel_Factory;
import com.fenbenix.kolinsmart.mvp.presenter.RoomPresenter;
import com.fenbenix.kolinsmart.mvp.presenter.RoomPresenter_Factory;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinControlDeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinControlDeviceActivity_MembersInjector;
import com.fenbenix.kolinsmart.mvp.ui.fragment.RoomFragment;
import com.fenbenix.kolinsmart.mvp.ui.fragment.RoomFragment_MembersInjector;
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
 * Hand-written in the form Dagger generates for RoomComponent (annotation processing is off).
 * Everything is built once per component: module bindings, model and presenter are scoped to it.
 */
public final class DaggerRoomComponent implements RoomComponent {
    /**
     * Each adapter field calls into AppComponent on each get and keeps no copy of its own.
     */
    private com_jess_arms_di_component_AppComponent_repositoryManager repositoryManagerProvider;

    private com_jess_arms_di_component_AppComponent_gson gsonProvider;

    private com_jess_arms_di_component_AppComponent_application applicationProvider;

    private com_jess_arms_di_component_AppComponent_rxErrorHandler rxErrorHandlerProvider;

    private com_jess_arms_di_component_AppComponent_imageLoader imageLoaderProvider;

    private com_jess_arms_di_component_AppComponent_appManager appManagerProvider;

    /**
     * Holds the cached RoomModel built from the repository manager, Gson and Application. It is
     * reached only through the module binding below.
     */
    private Provider<RoomModel> roomModelProvider;

    /**
     * Holds the contract Model as bound by the module, cached so the presenter gets one model per
     * component.
     */
    private Provider<RoomContract.Model> provideRoomModelProvider;

    /**
     * Holds the contract View, which depends only on the module instance from the builder.
     */
    private Provider<RoomContract.View> provideRoomViewProvider;

    /**
     * The single presenter for this component. It is shared by both injectors below.
     */
    private Provider<RoomPresenter> roomPresenterProvider;

    /**
     * The activity injector and the fragment injector wrap the same presenter provider. An
     * activity and a fragment injected by one component therefore get the same RoomPresenter
     * object.
     */
    private MembersInjector<KolinControlDeviceActivity> kolinControlDeviceActivityMembersInjector;

    private MembersInjector<RoomFragment> roomFragmentMembersInjector;

    /**
     * Reachable only from Builder.build, which guarantees that both builder fields are non-null
     * before initialize reads them.
     */
    private DaggerRoomComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every provider must be assigned before the line that passes it on. Reordering these lines
     * would give a factory a null provider.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
        this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
        this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
        this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
        this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
        this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
        // The DoubleCheck wrapper builds the RoomModel on the first get and returns the same
        // object afterwards.
        this.roomModelProvider = DoubleCheck.provider(RoomModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The module reference is taken from the builder now, so later changes to the builder do
        // not reach this component.
        this.provideRoomModelProvider = DoubleCheck.provider(RoomModule_ProvideRoomModelFactory.create(builder.roomModule, roomModelProvider));
        this.provideRoomViewProvider = DoubleCheck.provider(RoomModule_ProvideRoomViewFactory.create(builder.roomModule));
        // The order of the six arguments is fixed by the presenter factory: model, view, error
        // handler, Application, image loader, app manager.
        this.roomPresenterProvider = DoubleCheck.provider(RoomPresenter_Factory.create(provideRoomModelProvider, provideRoomViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
        // Both injectors are created from the same roomPresenterProvider. Giving one of them its
        // own provider would split the shared presenter.
        this.kolinControlDeviceActivityMembersInjector = KolinControlDeviceActivity_MembersInjector.create(roomPresenterProvider);
        this.roomFragmentMembersInjector = RoomFragment_MembersInjector.create(roomPresenterProvider);
    }

    /**
     * If the activity is injected first it triggers the build of the presenter chain, and a later
     * fragment injection reuses it. The reverse order works the same way.
     */
    @Override
    public void inject(KolinControlDeviceActivity activity) {
        kolinControlDeviceActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RoomFragment fragment) {
        roomFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Holds the two required inputs until build. Setters fail fast on null, while a missing input
     * is caught only in build.
     */
    public static final class Builder {
        private RoomModule roomModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Every call returns a new component with its own presenter. Two components built from one
         * builder therefore do not share a RoomPresenter.
         */
        public RoomComponent build() {
            // The module is tested before AppComponent, so with neither set the exception names
            // RoomModule.
            if (roomModule == null) {
                throw new IllegalStateException(RoomModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRoomComponent(this);
        }

        /**
         * Returns the builder so calls can be chained. Repeating the call replaces the earlier
         * module.
         */
        public Builder roomModule(RoomModule roomModule) {
            this.roomModule = Preconditions.checkNotNull(roomModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.repositoryManager to a Provider. It keeps only the AppComponent
     * reference and asks again on every get.
     */
    private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null here raises a NullPointerException carrying this message. It surfaces only
            // when the model is first requested.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Uses the same adapter shape for Gson, which only the model factory consumes.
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
     * Uses the same adapter shape for Application, which is passed to both the model factory and
     * the presenter factory.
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
     * Uses the same adapter shape for the error handler. It is given to the presenter only.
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
     * Uses the same adapter shape for the image loader. It is given to the presenter only.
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
     * Uses the same adapter shape for the app manager, which is the final presenter argument.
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
