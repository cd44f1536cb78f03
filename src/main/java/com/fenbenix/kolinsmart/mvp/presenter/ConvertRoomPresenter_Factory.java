/*
 * Provides ConvertRoomPresenter instances to Dagger from six providers held in fields. The static
 * create method just wraps those providers in a new factory. Each get call resolves every provider
 * once and passes the values in constructor order: model, view, error handler, application, image
 * loader, app manager. No presenter is cached here, so any reuse across calls comes from scoping
 * outside this factory.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.ConvertRoomContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ConvertRoomPresenter_Factory implements Factory<ConvertRoomPresenter> {
  private final Provider<ConvertRoomContract.Model> modelProvider;

  private final Provider<ConvertRoomContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until get runs.
   */
  public ConvertRoomPresenter_Factory(
      Provider<ConvertRoomContract.Model> modelProvider,
      Provider<ConvertRoomContract.View> rootViewProvider,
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
  public ConvertRoomPresenter get() {
    // Each provider is queried on every get call, and the argument order must track the presenter
    // constructor.
    return new ConvertRoomPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<ConvertRoomPresenter> create(
      Provider<ConvertRoomContract.Model> modelProvider,
      Provider<ConvertRoomContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ConvertRoomPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
