/*
 * Supplies HomePresenter instances by reading six providers, one for each constructor argument.
 * The providers are kept as given and are read only when get() runs, so every get() call asks each
 * provider again and constructs a separate presenter. Whether the arguments are shared between
 * presenters depends on the providers, not on this class. The static create method just calls the
 * constructor.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.HomeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each field defers its lookup until get(), so a provider that cannot yet supply its value fails
 * only when a presenter is requested.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
    private final Provider<HomeContract.Model> modelProvider;

    private final Provider<HomeContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public HomePresenter_Factory(Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public HomePresenter get() {
        // Argument order mirrors HomePresenter's constructor: model, view, error handler,
        // application, image loader, app manager.
        return new HomePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Hands back the factory as the Factory interface, keeping the concrete class out of callers'
     * code.
     */
    public static Factory<HomePresenter> create(Provider<HomeContract.Model> modelProvider, Provider<HomeContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new HomePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
