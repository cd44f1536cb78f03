/*
 * Builds a GetBackPSWPresenter for Dagger by taking one value from each of six providers and
 * passing them straight to the presenter's constructor. No members-injection step follows, because
 * the presenter receives every dependency through its constructor. Each get() call returns a new
 * presenter.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GetBackPSWPresenter_Factory implements Factory<GetBackPSWPresenter> {
  private final Provider<GetBackPSWContract.Model> modelProvider;

  private final Provider<GetBackPSWContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GetBackPSWPresenter_Factory(
      Provider<GetBackPSWContract.Model> modelProvider,
      Provider<GetBackPSWContract.View> rootViewProvider,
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
  public GetBackPSWPresenter get() {
    // The providers are read in constructor parameter order: model, view, error handler,
    // application, image loader, app manager. Every type is different, so a wrong order fails to
    // compile.
    return new GetBackPSWPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point for the generated component. It is equivalent to calling the constructor
   * with the same six providers.
   */
  public static Factory<GetBackPSWPresenter> create(
      Provider<GetBackPSWContract.Model> modelProvider,
      Provider<GetBackPSWContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GetBackPSWPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
