/*
 * Fills DiyPresenter's four package-visible @Inject fields. The instance path, injectMembers,
 * reads one value from each stored provider. The static setters assign a single field from a value
 * the caller already holds, and DiyPresenter_Factory.get calls these setters directly after
 * constructing the presenter. Nothing is checked, so a null from a provider is stored as null.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiyPresenter_MembersInjector implements MembersInjector<DiyPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  
  private final Provider<Application> mApplicationProvider;
  
  private final Provider<ImageLoader> mImageLoaderProvider;
  
  private final Provider<AppManager> mAppManagerProvider;
  
  public DiyPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }
  
  @Override
  public void injectMembers(DiyPresenter instance) {
    // Each call reads every provider again, so a repeated injection can replace the fields with
    // new instances if a provider is unscoped.
    injectMErrorHandler(instance, this.mErrorHandlerProvider.get());
    injectMApplication(instance, this.mApplicationProvider.get());
    injectMImageLoader(instance, this.mImageLoaderProvider.get());
    injectMAppManager(instance, this.mAppManagerProvider.get());
  }
  
  public static MembersInjector<DiyPresenter> create(Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new DiyPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
  
  /**
   * These static setters write straight into the fields. That only works because the fields are
   * package-private and this class sits in the same package as DiyPresenter.
   */
  public static void injectMErrorHandler(DiyPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }
  
  public static void injectMApplication(DiyPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
  
  public static void injectMImageLoader(DiyPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
  
  public static void injectMAppManager(DiyPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
