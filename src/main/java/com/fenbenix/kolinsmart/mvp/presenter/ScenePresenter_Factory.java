/*
 * Dagger factory that builds ScenePresenter from six providers, one for each constructor
 * parameter. The providers are stored at construction and queried only inside get(). Each get()
 * call therefore creates a new presenter from whatever the providers return at that moment, and
 * nothing is cached here.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.SceneContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ScenePresenter_Factory implements Factory<ScenePresenter> {
  private final Provider<SceneContract.Model> modelProvider;

  private final Provider<SceneContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ScenePresenter_Factory(
      Provider<SceneContract.Model> modelProvider,
      Provider<SceneContract.View> rootViewProvider,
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
   * Argument order must match the ScenePresenter constructor: model, view, error handler,
   * application, image loader, app manager. Changing that constructor's signature requires
   * changing this call and the provider fields to match.
   */
  @Override
  public ScenePresenter get() {
    return new ScenePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor, returning the instance typed as the
   * Factory interface.
   */
  public static Factory<ScenePresenter> create(
      Provider<SceneContract.Model> modelProvider,
      Provider<SceneContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ScenePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
