/*
 * Builds AddRemotePresenter instances for Dagger from six Provider objects, one for each of the
 * presenter's constructor arguments. The constructor and create only store the providers, so
 * nothing is fetched until get() runs. Then every provider is read once and the values go straight
 * into a new presenter. Each get() call therefore returns a fresh presenter, since this class
 * keeps no instance of its own.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddRemotePresenter_Factory implements Factory<AddRemotePresenter> {
  /**
   * The providers are not checked for null here; a null one fails only when get() dereferences it.
   */
  private final Provider<AddRemoteContract.Model> modelProvider;

  private final Provider<AddRemoteContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddRemotePresenter_Factory(
      Provider<AddRemoteContract.Model> modelProvider,
      Provider<AddRemoteContract.View> rootViewProvider,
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
  public AddRemotePresenter get() {
    // Argument order must match the presenter's constructor: model, view, error handler,
    // application, image loader, app manager.
    return new AddRemotePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<AddRemotePresenter> create(
      Provider<AddRemoteContract.Model> modelProvider,
      Provider<AddRemoteContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddRemotePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
