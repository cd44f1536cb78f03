/*
 * Dagger factory that builds KolinCoffeeMakerModel objects from three stored providers. Nothing is
 * resolved at construction; get() reads each provider and returns a newly built model on every
 * call. Because this class caches nothing, keeping a single instance per activity has to be
 * handled outside it.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KolinCoffeeMakerModel_Factory implements Factory<KolinCoffeeMakerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public KolinCoffeeMakerModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Provider values are passed in the constructor's own order: repository manager, Gson,
   * Application.
   */
  @Override
  public KolinCoffeeMakerModel get() {
    return new KolinCoffeeMakerModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Does the same as the constructor; it stores the providers as given, calls none of them, and
   * produces a factory that builds models only when get() is called.
   */
  public static Factory<KolinCoffeeMakerModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new KolinCoffeeMakerModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
