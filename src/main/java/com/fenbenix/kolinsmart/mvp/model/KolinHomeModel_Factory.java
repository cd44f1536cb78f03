/*
 * Dagger factory for KolinHomeModel. It stores three providers and resolves them only in get(),
 * building a new model on each call. Since the factory keeps no instance, sharing one model per
 * activity depends on whatever wraps it.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KolinHomeModel_Factory implements Factory<KolinHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public KolinHomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each provider is asked for a value now and passed on in constructor order: repository manager,
   * Gson, Application.
   */
  @Override
  public KolinHomeModel get() {
    return new KolinHomeModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Same as the constructor; it stores the providers and calls none of them, so nothing is built
   * until get().
   */
  public static Factory<KolinHomeModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new KolinHomeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
