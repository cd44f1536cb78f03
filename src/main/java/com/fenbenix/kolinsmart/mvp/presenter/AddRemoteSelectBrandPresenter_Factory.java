/*
 * Creates AddRemoteSelectBrandPresenter objects for Dagger. The six providers given to the
 * constructor or to create are kept as final fields. Each get() call reads all six and passes the
 * results to the presenter's @Inject constructor, producing a new presenter every time. Whether
 * two presenters share a view or a model depends only on what the passed providers return.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectBrandContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddRemoteSelectBrandPresenter_Factory implements Factory<AddRemoteSelectBrandPresenter> {
  private final Provider<AddRemoteSelectBrandContract.Model> modelProvider;

  private final Provider<AddRemoteSelectBrandContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AddRemoteSelectBrandPresenter_Factory(
      Provider<AddRemoteSelectBrandContract.Model> modelProvider,
      Provider<AddRemoteSelectBrandContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Plain assignment: no provider is called while the factory is built, so building it never
    // constructs a dependency.
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AddRemoteSelectBrandPresenter get() {
    // The providers are read in the presenter's parameter order (model, view, error handler,
    // application, image loader, app manager); any change to that constructor's parameters has to
    // be mirrored here, in the fields and in create.
    return new AddRemoteSelectBrandPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static shortcut for the constructor, typed as Factory.
   */
  public static Factory<AddRemoteSelectBrandPresenter> create(
      Provider<AddRemoteSelectBrandContract.Model> modelProvider,
      Provider<AddRemoteSelectBrandContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddRemoteSelectBrandPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
