/*
 * Builds the registration presenter on demand from six providers, one for each constructor
 * argument. The providers are stored once, through the constructor or the static create method,
 * and every get() call reads all six in the constructor's parameter order to construct a new
 * presenter.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.KolinRegisterContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements the dagger Factory interface for the registration presenter and holds only providers.
 */
public final class KolinRegisterPresenter_Factory implements Factory<KolinRegisterPresenter> {
  private final Provider<KolinRegisterContract.Model> modelProvider;

  private final Provider<KolinRegisterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public KolinRegisterPresenter_Factory(
      Provider<KolinRegisterContract.Model> modelProvider,
      Provider<KolinRegisterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Creates a new presenter per call; shared arguments between calls come only from providers that
   * return the same object.
   */
  @Override
  public KolinRegisterPresenter get() {
    return new KolinRegisterPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, returning the instance typed as the Factory interface.
   */
  public static Factory<KolinRegisterPresenter> create(
      Provider<KolinRegisterContract.Model> modelProvider,
      Provider<KolinRegisterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new KolinRegisterPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
