/*
 * Makes AddRemoteSelectModelPresenter objects from six Providers for Dagger. Construction and
 * create only keep the providers, and get() is the single place a presenter is built. It reads
 * each provider once per call and passes the six values in the constructor's order. Two get()
 * calls give two presenters, since the result is never stored here.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectModelContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddRemoteSelectModelPresenter_Factory implements Factory<AddRemoteSelectModelPresenter> {
  private final Provider<AddRemoteSelectModelContract.Model> modelProvider;

  private final Provider<AddRemoteSelectModelContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddRemoteSelectModelPresenter_Factory(
      Provider<AddRemoteSelectModelContract.Model> modelProvider,
      Provider<AddRemoteSelectModelContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // No work or checks happen here, so the factory can be built before any provider has produced
    // a value.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AddRemoteSelectModelPresenter get() {
    // Each value comes from its provider at call time; the order model, view, error handler,
    // application, image loader, app manager matches the presenter's @Inject constructor, and any
    // change there must be copied here.
    return new AddRemoteSelectModelPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static form of the constructor, returned as the Factory interface.
   */
  public static Factory<AddRemoteSelectModelPresenter> create(
      Provider<AddRemoteSelectModelContract.Model> modelProvider,
      Provider<AddRemoteSelectModelContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddRemoteSelectModelPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
