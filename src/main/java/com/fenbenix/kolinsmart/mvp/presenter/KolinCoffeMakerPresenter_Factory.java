/*
 * Dagger factory that builds a KolinCoffeMakerPresenter from six providers. The providers are kept
 * from the constructor or from the static create method. Each get() call asks every provider for a
 * value and returns a new presenter, so this class caches nothing. Any activity scoping comes from
 * the component that uses the factory.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeMakerContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KolinCoffeMakerPresenter_Factory implements Factory<KolinCoffeMakerPresenter> {
  /**
   * There is one final provider per presenter constructor parameter, assigned once in the
   * constructor.
   */
  private final Provider<KolinCoffeeMakerContract.Model> modelProvider;

  private final Provider<KolinCoffeeMakerContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public KolinCoffeMakerPresenter_Factory(
      Provider<KolinCoffeeMakerContract.Model> modelProvider,
      Provider<KolinCoffeeMakerContract.View> rootViewProvider,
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
  public KolinCoffeMakerPresenter get() {
    // Each call builds a new presenter from fresh provider values, in the order model, view,
    // handler, application, image loader, app manager.
    return new KolinCoffeMakerPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * This static method does the same as the constructor but exposes the result through the Factory
   * interface.
   */
  public static Factory<KolinCoffeMakerPresenter> create(
      Provider<KolinCoffeeMakerContract.Model> modelProvider,
      Provider<KolinCoffeeMakerContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new KolinCoffeMakerPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
