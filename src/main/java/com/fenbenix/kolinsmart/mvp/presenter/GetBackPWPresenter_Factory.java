/*
 * Builds GetBackPWPresenter instances from six providers, one for each constructor argument. The
 * providers are stored at construction and resolved only inside get(), so each get() call asks
 * every provider again and returns a new presenter. Whether the arguments are shared or fresh
 * depends on the providers themselves. The static create method only wraps the constructor.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.GetBackPWContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Providers rather than resolved values are held, so nothing is looked up until a presenter is
 * actually requested.
 */
public final class GetBackPWPresenter_Factory implements Factory<GetBackPWPresenter> {
    private final Provider<GetBackPWContract.Model> modelProvider;

    private final Provider<GetBackPWContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public GetBackPWPresenter_Factory(Provider<GetBackPWContract.Model> modelProvider, Provider<GetBackPWContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public GetBackPWPresenter get() {
        // Arguments follow the presenter constructor's order: model, view, error handler,
        // application, image loader, app manager; every type differs, so a wrong order would not
        // compile.
        return new GetBackPWPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Returns the new factory typed only as Factory, so callers rely on nothing but get().
     */
    public static Factory<GetBackPWPresenter> create(Provider<GetBackPWContract.Model> modelProvider, Provider<GetBackPWContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new GetBackPWPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
