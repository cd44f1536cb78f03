/*
 * Creates DiyCtrlPresenter for Dagger in two stages. First it calls the constructor with model and
 * view, then it sets the four field dependencies through DiyCtrlPresenter_MembersInjector's static
 * methods. create wraps the six providers in a new factory. newDiyCtrlPresenter builds a presenter
 * without any field injection, leaving the injected fields null.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.DiyCtrlContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiyCtrlPresenter_Factory implements Factory<DiyCtrlPresenter> {
  private final Provider<DiyCtrlContract.Model> modelProvider;

  private final Provider<DiyCtrlContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public DiyCtrlPresenter_Factory(
      Provider<DiyCtrlContract.Model> modelProvider,
      Provider<DiyCtrlContract.View> rootViewProvider,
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
  public DiyCtrlPresenter get() {
    // The presenter must exist before its fields can be set. The four inject calls that follow
    // fill the fields one by one before the instance is returned.
    DiyCtrlPresenter instance = new DiyCtrlPresenter(modelProvider.get(), rootViewProvider.get());
    // Calls the injector's static setters with freshly resolved values, so no
    // DiyCtrlPresenter_MembersInjector instance is needed.
    DiyCtrlPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DiyCtrlPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DiyCtrlPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DiyCtrlPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static wrapper over the constructor that returns the Factory interface.
   */
  public static Factory<DiyCtrlPresenter> create(
      Provider<DiyCtrlContract.Model> modelProvider,
      Provider<DiyCtrlContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DiyCtrlPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter whose error handler, application, image loader and app manager are still
   * null. The caller has to inject them before any code relies on them.
   */
  public static DiyCtrlPresenter newDiyCtrlPresenter(
      DiyCtrlContract.Model model, DiyCtrlContract.View rootView) {
    return new DiyCtrlPresenter(model, rootView);
  }
}
