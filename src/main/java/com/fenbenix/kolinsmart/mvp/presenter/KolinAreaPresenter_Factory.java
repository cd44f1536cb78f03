/*
 * Dagger factory that builds a KolinAreaPresenter from six providers. The constructor or the
 * static create method stores the providers. Each get() call asks every provider for a value and
 * returns a new presenter. No instance is cached here, so any activity scoping comes from the
 * component that uses this factory.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.KolinAreaContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class KolinAreaPresenter_Factory implements Factory<KolinAreaPresenter> {
  /**
   * Each provider maps to one presenter constructor argument and is fixed once the factory is
   * built.
   */
  private final Provider<KolinAreaContract.Model> modelProvider;

  private final Provider<KolinAreaContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public KolinAreaPresenter_Factory(
      Provider<KolinAreaContract.Model> modelProvider,
      Provider<KolinAreaContract.View> rootViewProvider,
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
  public KolinAreaPresenter get() {
    // Every call builds a fresh presenter, reading the providers in the constructor's order:
    // model, view, handler, application, image loader, app manager.
    return new KolinAreaPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * This static method is equivalent to calling the constructor and is typed as the Factory
   * interface.
   */
  public static Factory<KolinAreaPresenter> create(
      Provider<KolinAreaContract.Model> modelProvider,
      Provider<KolinAreaContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new KolinAreaPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
