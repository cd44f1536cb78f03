/*
 * Fills DiyCtrlPresenter's four injected fields. An instance keeps four providers, and
 * injectMembers pulls one value from each and writes it through the matching static method.
 * DiyCtrlPresenter_Factory also calls those static methods directly with values it resolves
 * itself. The static methods assign package-private fields, so this class has to stay in the
 * presenter's package.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiyCtrlPresenter_MembersInjector implements MembersInjector<DiyCtrlPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public DiyCtrlPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static wrapper over the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<DiyCtrlPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new DiyCtrlPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Each call asks every provider again and overwrites all four fields. Calling it after onDestroy
   * would refill the references that onDestroy cleared.
   */
  @Override
  public void injectMembers(DiyCtrlPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * A plain assignment with no null check, so a null argument is stored as is.
   */
  public static void injectMErrorHandler(
      DiyCtrlPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  /**
   * Same direct write as the other setters.
   */
  public static void injectMApplication(DiyCtrlPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(DiyCtrlPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(DiyCtrlPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
