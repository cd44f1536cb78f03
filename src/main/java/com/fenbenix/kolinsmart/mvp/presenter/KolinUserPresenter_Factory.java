/*
 * Builds KolinUserPresenter instances through Dagger's Factory interface from six providers, one
 * for each constructor argument. The constructor and create only store the providers, and nothing
 * is resolved until get runs.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.KolinUserContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KolinUserPresenter_Factory implements Factory<KolinUserPresenter> {
  /**
   * Providers are kept in the same order as the presenter constructor's parameters, and get passes
   * them in that order: model, view, error handler, application, image loader, app manager.
   */
  private final Provider<KolinUserContract.Model> modelProvider;

  private final Provider<KolinUserContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public KolinUserPresenter_Factory(Provider<KolinUserContract.Model> modelProvider,
      Provider<KolinUserContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public KolinUserPresenter get() {
    // Every call pulls a fresh value from each provider and constructs a new presenter. This
    // factory does no caching, so any reuse across calls has to come from outside it.
    return new KolinUserPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, returning the factory typed as
   * Factory<KolinUserPresenter>.
   */
  public static Factory<KolinUserPresenter> create(Provider<KolinUserContract.Model> modelProvider,
      Provider<KolinUserContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new KolinUserPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
