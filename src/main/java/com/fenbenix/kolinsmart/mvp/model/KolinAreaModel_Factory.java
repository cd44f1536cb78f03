/*
 * Dagger factory for KolinAreaModel. It holds three providers and resolves them lazily, only
 * inside get(). Each get() builds a new model, so sharing one instance per activity depends on
 * whatever wraps this factory, since the factory keeps no instance itself.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KolinAreaModel_Factory implements Factory<KolinAreaModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public KolinAreaModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Calls each provider once, in constructor order: repository manager, Gson, Application.
   */
  @Override
  public KolinAreaModel get() {
    return new KolinAreaModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Same as the constructor; the providers are stored without being called, so nothing is created
   * until get().
   */
  public static Factory<KolinAreaModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new KolinAreaModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
