/*
 * Builds KolinScenePresenter instances for the dependency graph and holds one Provider for each
 * constructor argument. Each get() call asks every provider for a value in the constructor's order
 * and returns a new presenter, so this factory caches nothing itself; create is a static shortcut
 * to the constructor.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.KolinSceneContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KolinScenePresenter_Factory implements Factory<KolinScenePresenter> {
  private final Provider<KolinSceneContract.Model> modelProvider;

  private final Provider<KolinSceneContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public KolinScenePresenter_Factory(Provider<KolinSceneContract.Model> modelProvider,
      Provider<KolinSceneContract.View> rootViewProvider,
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
   * A new presenter is made on every call. The providers are read in this order, which matches the
   * presenter constructor's parameters: model, view, error handler, application, image loader, app
   * manager.
   */
  @Override
  public KolinScenePresenter get() {
    return new KolinScenePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Returns a plain factory over the same six providers, with no caching added.
   */
  public static Factory<KolinScenePresenter> create(Provider<KolinSceneContract.Model> modelProvider,
      Provider<KolinSceneContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new KolinScenePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
