/*
 * Supplies KolinSwitchPresenter objects to the dependency graph and keeps a Provider for each of
 * the presenter's six constructor arguments. get() draws a fresh value from every provider and
 * builds a new presenter each time, so this factory caches nothing itself; create only forwards
 * its providers to the constructor.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.KolinSwitchContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KolinSwitchPresenter_Factory implements Factory<KolinSwitchPresenter> {
  private final Provider<KolinSwitchContract.Model> modelProvider;

  private final Provider<KolinSwitchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public KolinSwitchPresenter_Factory(Provider<KolinSwitchContract.Model> modelProvider,
      Provider<KolinSwitchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Provider order must match the presenter constructor: model, view, error handler, application,
   * image loader, app manager. All six are read again on every call.
   */
  @Override
  public KolinSwitchPresenter get() {
    return new KolinSwitchPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that returns an uncached factory over the given providers.
   */
  public static Factory<KolinSwitchPresenter> create(
      Provider<KolinSwitchContract.Model> modelProvider,
      Provider<KolinSwitchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new KolinSwitchPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
