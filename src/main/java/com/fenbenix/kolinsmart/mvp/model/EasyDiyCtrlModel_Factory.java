/*
 * Makes a new EasyDiyCtrlModel on every get(). It constructs the model from the repository manager
 * Provider, then fills mGson and mApplication through EasyDiyCtrlModel_MembersInjector's static
 * setters using its other two Providers. No instance is cached. create wraps the constructor, and
 * newEasyDiyCtrlModel builds a model without the field step, leaving both fields null.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class EasyDiyCtrlModel_Factory implements Factory<EasyDiyCtrlModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EasyDiyCtrlModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public EasyDiyCtrlModel get() {
    // The fields can only be set once the instance exists, so construction comes first.
    EasyDiyCtrlModel instance = new EasyDiyCtrlModel(repositoryManagerProvider.get());
    EasyDiyCtrlModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EasyDiyCtrlModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Both fields are set before the model is handed back.
    return instance;
  }

  public static Factory<EasyDiyCtrlModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EasyDiyCtrlModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Proxies {@link EasyDiyCtrlModel#EasyDiyCtrlModel(IRepositoryManager)}.
   */
  public static EasyDiyCtrlModel newEasyDiyCtrlModel(IRepositoryManager repositoryManager) {
    return new EasyDiyCtrlModel(repositoryManager);
  }
}
