/*
 * Sets EasyDiyCtrlPresenter's four package-visible @Inject fields. injectMembers pulls one value
 * from each stored provider and assigns it. The static setters each assign a single field and are
 * what EasyDiyCtrlPresenter_Factory.get calls after constructing the presenter. No value is
 * checked, so a null from a provider is stored as null.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EasyDiyCtrlPresenter_MembersInjector implements MembersInjector<EasyDiyCtrlPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  
  private final Provider<Application> mApplicationProvider;
  
  private final Provider<ImageLoader> mImageLoaderProvider;
  
  private final Provider<AppManager> mAppManagerProvider;
  
  public EasyDiyCtrlPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }
  
  @Override
  public void injectMembers(EasyDiyCtrlPresenter instance) {
    // Each provider is queried on every call, so injecting the same presenter twice can replace
    // its fields with different instances.
    injectMErrorHandler(instance, this.mErrorHandlerProvider.get());
    injectMApplication(instance, this.mApplicationProvider.get());
    injectMImageLoader(instance, this.mImageLoaderProvider.get());
    injectMAppManager(instance, this.mAppManagerProvider.get());
  }
  
  public static MembersInjector<EasyDiyCtrlPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new EasyDiyCtrlPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
  
  /**
   * Writes the field directly, which needs this class and EasyDiyCtrlPresenter to share a package
   * because the field is package-private.
   */
  public static void injectMErrorHandler(EasyDiyCtrlPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
  
  public static void injectMApplication(EasyDiyCtrlPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
  
  public static void injectMImageLoader(EasyDiyCtrlPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
  
  public static void injectMAppManager(EasyDiyCtrlPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
