/*
 * Dagger factory that builds a GetBackPWModel from three providers. It stores the providers at
 * construction and asks each of them for a value only inside get(). Every get() call builds a
 * fresh model, so any reuse of a single instance per activity has to come from whatever wraps this
 * factory.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBackPWModel_Factory implements Factory<GetBackPWModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GetBackPWModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Arguments go to the model constructor in its own order: repository manager, then Gson, then
   * Application.
   */
  @Override
  public GetBackPWModel get() {
    return new GetBackPWModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Does the same as calling the constructor. No provider is called here, so nothing is built
   * before get().
   */
  public static Factory<GetBackPWModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GetBackPWModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
