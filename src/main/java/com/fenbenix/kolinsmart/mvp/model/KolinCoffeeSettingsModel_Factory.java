/*
 * Dagger factory for KolinCoffeeSettingsModel that holds three providers and reads them only when
 * get() is called. Each call returns a different new model, since the factory keeps no instance.
 * Any single-instance behaviour for the activity scope has to come from whatever wraps it, not
 * from here.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KolinCoffeeSettingsModel_Factory implements Factory<KolinCoffeeSettingsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public KolinCoffeeSettingsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Asks each provider for a value and passes them on in constructor order: repository manager,
   * Gson, Application.
   */
  @Override
  public KolinCoffeeSettingsModel get() {
    return new KolinCoffeeSettingsModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Same as the constructor: it wraps the three providers without calling them, so no model or
   * dependency is created before get().
   */
  public static Factory<KolinCoffeeSettingsModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new KolinCoffeeSettingsModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
