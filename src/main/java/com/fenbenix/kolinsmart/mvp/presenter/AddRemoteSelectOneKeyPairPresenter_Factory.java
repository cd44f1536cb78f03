/*
 * Produces AddRemoteSelectOneKeyPairPresenter objects for Dagger from one Provider per constructor
 * parameter. Building the factory, by constructor or by create, only stores the providers. Each
 * get() then reads all six in the constructor's parameter order and returns a newly made
 * presenter. The factory keeps no reference to what it returned, so it adds no caching of its own.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectOneKeyPairContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddRemoteSelectOneKeyPairPresenter_Factory implements Factory<AddRemoteSelectOneKeyPairPresenter> {
  private final Provider<AddRemoteSelectOneKeyPairContract.Model> modelProvider;

  private final Provider<AddRemoteSelectOneKeyPairContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddRemoteSelectOneKeyPairPresenter_Factory(
      Provider<AddRemoteSelectOneKeyPairContract.Model> modelProvider,
      Provider<AddRemoteSelectOneKeyPairContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Fields are final and set once; the factory's behavior depends only on these six providers.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AddRemoteSelectOneKeyPairPresenter get() {
    // Reads model, view, error handler, application, image loader and app manager in that order; a
    // provider that throws aborts the call before any presenter is constructed.
    return new AddRemoteSelectOneKeyPairPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static form of the constructor; the result is typed as Factory.
   */
  public static Factory<AddRemoteSelectOneKeyPairPresenter> create(
      Provider<AddRemoteSelectOneKeyPairContract.Model> modelProvider,
      Provider<AddRemoteSelectOneKeyPairContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddRemoteSelectOneKeyPairPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
