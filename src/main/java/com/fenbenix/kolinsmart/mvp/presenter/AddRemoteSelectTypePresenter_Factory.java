/*
 * Builds AddRemoteSelectTypePresenter for Dagger. The six Providers kept by this class stand for
 * the presenter's six constructor parameters. get() fetches one value from each and calls the
 * constructor, so every call creates a presenter of its own. Nothing is fetched while the factory
 * is being built. A change to the presenter's constructor means changing the fields, the
 * constructor, get and create together.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectTypeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddRemoteSelectTypePresenter_Factory implements Factory<AddRemoteSelectTypePresenter> {
  private final Provider<AddRemoteSelectTypeContract.Model> modelProvider;

  private final Provider<AddRemoteSelectTypeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddRemoteSelectTypePresenter_Factory(
      Provider<AddRemoteSelectTypeContract.Model> modelProvider,
      Provider<AddRemoteSelectTypeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only stores the providers; none is checked for null, so a null one fails later inside get()
    // with a NullPointerException.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AddRemoteSelectTypePresenter get() {
    // Every argument is fetched fresh on each call, and if any provider throws, no presenter is
    // created; the order must track the presenter constructor exactly.
    return new AddRemoteSelectTypePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Equivalent to the constructor, returned as Factory.
   */
  public static Factory<AddRemoteSelectTypePresenter> create(
      Provider<AddRemoteSelectTypeContract.Model> modelProvider,
      Provider<AddRemoteSelectTypeContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddRemoteSelectTypePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
