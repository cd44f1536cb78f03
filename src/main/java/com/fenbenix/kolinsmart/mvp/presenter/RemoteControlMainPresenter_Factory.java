/*
 * Dagger Factory that builds RemoteControlMainPresenter. get builds the presenter from the model
 * and view providers, then sets its four field dependencies through the members injector's static
 * setters. create wraps a set of providers in a new factory. newRemoteControlMainPresenter runs
 * only the constructor. Nothing is cached, so each get call returns a new presenter.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.RemoteControlMainContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RemoteControlMainPresenter_Factory implements Factory<RemoteControlMainPresenter> {
  private final Provider<RemoteControlMainContract.Model> modelProvider;
  private final Provider<RemoteControlMainContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public RemoteControlMainPresenter_Factory(
      Provider<RemoteControlMainContract.Model> modelProvider,
      Provider<RemoteControlMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public RemoteControlMainPresenter get() {
    // The constructor must run first because fields can only be set on an existing instance, so
    // the injector calls have to follow it.
    RemoteControlMainPresenter instance = new RemoteControlMainPresenter(modelProvider.get(), rootViewProvider.get());
    // Each provider is asked once per get, so a provider that makes new objects gives every
    // presenter its own copy.
    RemoteControlMainPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RemoteControlMainPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RemoteControlMainPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    RemoteControlMainPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static Factory<RemoteControlMainPresenter> create(
      Provider<RemoteControlMainContract.Model> modelProvider,
      Provider<RemoteControlMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new RemoteControlMainPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * This leaves all four injected fields null, so a caller using it must set them, for example
   * through the members injector, before they are read.
   */
  public static RemoteControlMainPresenter newRemoteControlMainPresenter(
      RemoteControlMainContract.Model model,
      RemoteControlMainContract.View rootView) {
    return new RemoteControlMainPresenter(model, rootView);
  }
}
