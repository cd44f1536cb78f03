/*
 * Dagger factory that builds KolinCurtainModel from three providers, which it stores and resolves
 * only inside get(). Each get() returns a new model, and this class caches nothing. Keeping one
 * instance per activity therefore relies on whatever wraps the factory.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KolinCurtainModel_Factory implements Factory<KolinCurtainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public KolinCurtainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The providers are read here, in the order the constructor expects: repository manager, Gson,
   * Application.
   */
  @Override
  public KolinCurtainModel get() {
    return new KolinCurtainModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Does the same as the constructor; the providers are kept but not called.
   */
  public static Factory<KolinCurtainModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new KolinCurtainModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
