/*
 * Dagger factory for HomeModel. It keeps three providers and resolves them only when get() is
 * called. Each call to get() makes a new model, so keeping one instance per activity is up to
 * whatever wraps this factory, not the factory itself.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModel_Factory implements Factory<HomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each provider is asked for a value at this point, in the order the constructor takes them:
   * repository manager, Gson, Application.
   */
  @Override
  public HomeModel get() {
    return new HomeModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Same result as the constructor; it only wraps the providers and calls none of them yet.
   */
  public static Factory<HomeModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new HomeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
