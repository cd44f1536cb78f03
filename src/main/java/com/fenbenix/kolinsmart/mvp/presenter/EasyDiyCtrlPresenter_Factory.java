/*
 * Builds an EasyDiyCtrlPresenter for Dagger in two steps. It passes the model and view from their
 * providers to the constructor, then assigns the error handler, application, image loader and app
 * manager through EasyDiyCtrlPresenter_MembersInjector's static setters. Each get() call returns a
 * new presenter and queries all six providers again.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.EasyDiyCtrlContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EasyDiyCtrlPresenter_Factory implements Factory<EasyDiyCtrlPresenter> {
  /**
   * The providers are stored, not resolved, so each dependency is obtained only when get() runs.
   */
  private final Provider<EasyDiyCtrlContract.Model> modelProvider;
  
  private final Provider<EasyDiyCtrlContract.View> rootViewProvider;
  
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  
  private final Provider<Application> mApplicationProvider;
  
  private final Provider<ImageLoader> mImageLoaderProvider;
  
  private final Provider<AppManager> mAppManagerProvider;
  
  public EasyDiyCtrlPresenter_Factory(Provider<EasyDiyCtrlContract.Model> modelProvider, Provider<EasyDiyCtrlContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }
  
  @Override
  public EasyDiyCtrlPresenter get() {
    // The four injected fields are still null right after this constructor call. They are set only
    // by the setter calls that follow, so the constructor must not use them.
    EasyDiyCtrlPresenter instance = new EasyDiyCtrlPresenter(modelProvider.get(), rootViewProvider.get());
    EasyDiyCtrlPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    EasyDiyCtrlPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    EasyDiyCtrlPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    EasyDiyCtrlPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
  
  /**
   * Static factory used by the generated component. It is the same as calling the constructor.
   */
  public static Factory<EasyDiyCtrlPresenter> create(Provider<EasyDiyCtrlContract.Model> modelProvider, Provider<EasyDiyCtrlContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new EasyDiyCtrlPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
  
  public static EasyDiyCtrlPresenter newEasyDiyCtrlPresenter(EasyDiyCtrlContract.Model model, EasyDiyCtrlContract.View rootView) {
    return new EasyDiyCtrlPresenter(model, rootView);
  }
}
