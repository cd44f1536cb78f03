/*
 * Creates DiyModel instances by calling the one-argument constructor with the repository manager,
 * then writing Gson and Application into its fields via DiyModel_MembersInjector's static setters.
 * Every get() does fresh Provider lookups and returns a new object. newDiyModel skips the field
 * step, so a model made that way has null mGson and mApplication until injected.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class DiyModel_Factory implements Factory<DiyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DiyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DiyModel get() {
    // The constructor takes only the repository manager; the other two values cannot be supplied
    // until the instance exists.
    DiyModel instance = new DiyModel(repositoryManagerProvider.get());
    DiyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DiyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Factory<DiyModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DiyModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Proxies {@link DiyModel#DiyModel(IRepositoryManager)}.
   */
  public static DiyModel newDiyModel(IRepositoryManager repositoryManager) {
    return new DiyModel(repositoryManager);
  }
}
