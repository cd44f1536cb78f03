/*
 * Produces DiyCtrlModel objects in two steps: construct with the repository manager, then set the
 * Gson and Application fields through DiyCtrlModel_MembersInjector's static methods. Each get()
 * repeats both steps with fresh Provider lookups and keeps no instance. newDiyCtrlModel constructs
 * without the field step, leaving both fields null.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class DiyCtrlModel_Factory implements Factory<DiyCtrlModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DiyCtrlModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public DiyCtrlModel get() {
    // Construction must come first, since the field setters need an instance to write into.
    DiyCtrlModel instance = new DiyCtrlModel(repositoryManagerProvider.get());
    DiyCtrlModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DiyCtrlModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // The model is returned only after both fields are set, so callers of get() never see them
    // unset.
    return instance;
  }

  public static Factory<DiyCtrlModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DiyCtrlModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Proxies {@link DiyCtrlModel#DiyCtrlModel(IRepositoryManager)}.
   */
  public static DiyCtrlModel newDiyCtrlModel(IRepositoryManager repositoryManager) {
    return new DiyCtrlModel(repositoryManager);
  }
}
