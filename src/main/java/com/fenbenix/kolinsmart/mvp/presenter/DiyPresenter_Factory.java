/*
 * Builds a DiyPresenter for Dagger from six providers. The model and view go to the constructor,
 * and the four @Inject fields are then set through the static setters on
 * DiyPresenter_MembersInjector. Each get() call creates a new presenter and asks every provider
 * again, so whether dependencies are shared depends on how the providers are scoped.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.DiyContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DiyPresenter_Factory implements Factory<DiyPresenter> {
  private final Provider<DiyContract.Model> modelProvider;
  
  private final Provider<DiyContract.View> rootViewProvider;
  
  private final Provider<RxErrorHandler> mErrorHandlerProvider;
  
  private final Provider<Application> mApplicationProvider;
  
  private final Provider<ImageLoader> mImageLoaderProvider;
  
  private final Provider<AppManager> mAppManagerProvider;
  
  public DiyPresenter_Factory(Provider<DiyContract.Model> modelProvider, Provider<DiyContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }
  
  @Override
  public DiyPresenter get() {
    // The constructor runs first and the field setters follow, so the error handler, application,
    // image loader and app manager are null inside the constructor.
    DiyPresenter instance = new DiyPresenter(modelProvider.get(), rootViewProvider.get());
    DiyPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    DiyPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    DiyPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    DiyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
  
  /**
   * Static entry point for the generated component. It behaves the same as calling the constructor
   * directly.
   */
  public static Factory<DiyPresenter> create(Provider<DiyContract.Model> modelProvider, Provider<DiyContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new DiyPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
  
  /**
   * Builds a presenter from only the model and view. The four injected fields stay null until
   * something such as DiyPresenter_MembersInjector.injectMembers fills them.
   */
  public static DiyPresenter newDiyPresenter(DiyContract.Model model, DiyContract.View rootView) {
    return new DiyPresenter(model, rootView);
  }
}
