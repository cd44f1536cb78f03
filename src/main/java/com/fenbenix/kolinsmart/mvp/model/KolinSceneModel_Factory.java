/*
 * Dagger factory that builds KolinSceneModel from providers for the repository manager, the Gson
 * instance and the Application.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KolinSceneModel_Factory implements Factory<KolinSceneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the three providers only; values are fetched lazily in get.
   */
  public KolinSceneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KolinSceneModel get() {
    // Each get call fetches new provider values and builds a fresh model, so no instance is reused
    // by this class.
    return new KolinSceneModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that forwards the providers unchanged to the constructor.
   */
  public static Factory<KolinSceneModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new KolinSceneModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
