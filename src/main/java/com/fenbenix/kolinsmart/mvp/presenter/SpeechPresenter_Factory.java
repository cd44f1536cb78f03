/*
 * Dagger factory that builds SpeechPresenter from six providers matching its constructor. The
 * providers are stored once and read only in get(), so each get() call constructs a fresh
 * presenter with the values they supply at that moment.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.SpeechContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SpeechPresenter_Factory implements Factory<SpeechPresenter> {
  private final Provider<SpeechContract.Model> modelProvider;

  private final Provider<SpeechContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SpeechPresenter_Factory(
      Provider<SpeechContract.Model> modelProvider,
      Provider<SpeechContract.View> rootViewProvider,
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

  /**
   * Arguments are passed in constructor order: model, view, error handler, application, image
   * loader, app manager. The order must be kept in step with SpeechPresenter's constructor.
   */
  @Override
  public SpeechPresenter get() {
    return new SpeechPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static wrapper over the constructor that returns the factory typed as the Factory interface,
   * so callers depend only on get().
   */
  public static Factory<SpeechPresenter> create(
      Provider<SpeechContract.Model> modelProvider,
      Provider<SpeechContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SpeechPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
