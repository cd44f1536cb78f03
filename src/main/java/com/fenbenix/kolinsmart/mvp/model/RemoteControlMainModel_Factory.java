/*
 * Creates RemoteControlMainModel in two steps. It calls the constructor with the repository
 * manager, then fills mGson and mApplication through the static setters of
 * RemoteControlMainModel_MembersInjector. The providers are read only in get(), once each per
 * call, and every call returns a new instance; create() just stores them.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ================================================
 * Model 层统一模板
 * ================================================
 */
public final class RemoteControlMainModel_Factory implements Factory<RemoteControlMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RemoteControlMainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RemoteControlMainModel get() {
    RemoteControlMainModel instance = new RemoteControlMainModel(repositoryManagerProvider.get());
    // Field injection has to follow construction because the fields live on the instance; without
    // these two calls both fields would stay null.
    RemoteControlMainModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RemoteControlMainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static Factory<RemoteControlMainModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RemoteControlMainModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Proxies {@link RemoteControlMainModel#RemoteControlMainModel(IRepositoryManager)}.
   */
  public static RemoteControlMainModel newRemoteControlMainModel(
      IRepositoryManager repositoryManager) {
    // Builds through the constructor alone, so the returned model has mGson and mApplication null
    // until something injects them.
    return new RemoteControlMainModel(repositoryManager);
  }
}
