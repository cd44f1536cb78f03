/*
 * Dagger Factory for RoomPresenter, which takes all six dependencies through its constructor, so
 * no members-injector step follows. get takes one value from each provider and builds a new
 * presenter on every call, and create wraps a set of providers in a new factory.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.RoomContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RoomPresenter_Factory implements Factory<RoomPresenter> {
  private final Provider<RoomContract.Model> modelProvider;

  private final Provider<RoomContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public RoomPresenter_Factory(
      Provider<RoomContract.Model> modelProvider,
      Provider<RoomContract.View> rootViewProvider,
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
  public RoomPresenter get() {
    // The argument order must match the RoomPresenter constructor: model, view, error handler,
    // application, image loader, then app manager; the last four are stored in fields that
    // onDestroy later clears.
    return new RoomPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; it does not check the providers, so
   * a null one only throws when get calls it.
   */
  public static Factory<RoomPresenter> create(
      Provider<RoomContract.Model> modelProvider,
      Provider<RoomContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RoomPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
