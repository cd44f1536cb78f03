/*
 * Supplies AddScenePresenter instances to Dagger from six stored providers. create wraps the
 * providers in a new factory. Each get call pulls one value from every provider and passes them to
 * the presenter constructor in its parameter order. The factory keeps nothing between calls, so
 * any sharing of presenters comes from scoping applied outside it.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddSceneContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddScenePresenter_Factory implements Factory<AddScenePresenter> {
  private final Provider<AddSceneContract.Model> modelProvider;

  private final Provider<AddSceneContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without resolving them; values are fetched only when get is called.
   */
  public AddScenePresenter_Factory(
      Provider<AddSceneContract.Model> modelProvider,
      Provider<AddSceneContract.View> rootViewProvider,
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
  public AddScenePresenter get() {
    // The argument order is model, view, error handler, application, image loader, app manager,
    // matching the AddScenePresenter constructor shown with it. A change to that constructor must
    // be mirrored here.
    return new AddScenePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static wrapper around the constructor that returns the Factory interface.
   */
  public static Factory<AddScenePresenter> create(
      Provider<AddSceneContract.Model> modelProvider,
      Provider<AddSceneContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddScenePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
