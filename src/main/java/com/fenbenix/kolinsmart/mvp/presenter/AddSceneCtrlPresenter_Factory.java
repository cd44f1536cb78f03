/*
 * Builds AddSceneCtrlPresenter instances for Dagger from six providers that the factory keeps. The
 * static create method only wraps the providers in a new factory. Each call to get then asks every
 * provider for a value and passes the six values straight into the presenter constructor. The
 * factory keeps no reference to the presenters it returns. Whether two get calls share one
 * presenter therefore depends on how the surrounding component scopes this factory.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddSceneCtrlContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddSceneCtrlPresenter_Factory implements Factory<AddSceneCtrlPresenter> {
  private final Provider<AddSceneCtrlContract.Model> modelProvider;

  private final Provider<AddSceneCtrlContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers and never calls them, so no dependency is resolved until get runs.
   */
  public AddSceneCtrlPresenter_Factory(
      Provider<AddSceneCtrlContract.Model> modelProvider,
      Provider<AddSceneCtrlContract.View> rootViewProvider,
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
  public AddSceneCtrlPresenter get() {
    // The argument order must follow the presenter constructor's parameters: model, view, error
    // handler, application, image loader, app manager. Adding or reordering a constructor
    // parameter means changing this call and both parameter lists below.
    return new AddSceneCtrlPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the Factory interface type. Callers can hold
   * it without naming this class.
   */
  public static Factory<AddSceneCtrlPresenter> create(
      Provider<AddSceneCtrlContract.Model> modelProvider,
      Provider<AddSceneCtrlContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddSceneCtrlPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
