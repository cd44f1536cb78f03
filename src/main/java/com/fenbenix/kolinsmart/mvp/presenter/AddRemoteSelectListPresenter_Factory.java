/*
 * Supplies AddRemoteSelectListPresenter to Dagger. It holds one Provider per presenter constructor
 * parameter. On each get() it pulls a value from every one of them and calls the constructor with
 * those values, so every call builds a separate presenter. No value is cached in the factory, so a
 * provider that returns a new object per call also yields new dependencies for each presenter.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddRemoteSelectListPresenter_Factory implements Factory<AddRemoteSelectListPresenter> {
  private final Provider<AddRemoteSelectListContract.Model> modelProvider;

  private final Provider<AddRemoteSelectListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddRemoteSelectListPresenter_Factory(
      Provider<AddRemoteSelectListContract.Model> modelProvider,
      Provider<AddRemoteSelectListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are stored, not called; a null provider goes unnoticed until get() runs.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AddRemoteSelectListPresenter get() {
    // Order of the values: model, view, error handler, application, image loader, app manager,
    // matching the presenter's constructor exactly.
    return new AddRemoteSelectListPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Equivalent to new AddRemoteSelectListPresenter_Factory with the same six providers, returned
   * as Factory.
   */
  public static Factory<AddRemoteSelectListPresenter> create(
      Provider<AddRemoteSelectListContract.Model> modelProvider,
      Provider<AddRemoteSelectListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddRemoteSelectListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
