/*
 * Dagger factory that builds a KolinAddScenePresenter from six providers. The providers are stored
 * either by the constructor or by the static create method. Each call to get() asks every provider
 * for a value in constructor parameter order and returns a new presenter. Nothing is cached here,
 * so any scoping comes from the component that wraps this factory.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.KolinAddSceneContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KolinAddScenePresenter_Factory implements Factory<KolinAddScenePresenter> {
  /**
   * There is one provider per presenter constructor parameter, and each is final and set once.
   */
  private final Provider<KolinAddSceneContract.Model> modelProvider;

  private final Provider<KolinAddSceneContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public KolinAddScenePresenter_Factory(
      Provider<KolinAddSceneContract.Model> modelProvider,
      Provider<KolinAddSceneContract.View> rootViewProvider,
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

  @Override
  public KolinAddScenePresenter get() {
    // Every call builds a new presenter, querying all six providers again in the order model,
    // view, handler, application, image loader, app manager.
    return new KolinAddScenePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * This static entry point does the same as the constructor but returns the Factory interface
   * type.
   */
  public static Factory<KolinAddScenePresenter> create(
      Provider<KolinAddSceneContract.Model> modelProvider,
      Provider<KolinAddSceneContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new KolinAddScenePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
