/*
 * Produces SceneModel instances for Dagger from three providers kept since create(). Each get()
 * reads the repository-manager, Gson and Application providers and hands their values, in that
 * order, to a new SceneModel, so this factory never reuses an instance.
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
 */
public final class SceneModel_Factory implements Factory<SceneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SceneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SceneModel get() {
    // The providers are consulted only here, so a provider failure surfaces from get() rather than
    // from create().
    return new SceneModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<SceneModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SceneModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
