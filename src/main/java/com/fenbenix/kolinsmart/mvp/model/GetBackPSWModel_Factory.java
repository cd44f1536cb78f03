/*
 * Returns a newly constructed GetBackPSWModel from every get(), taking the repository manager,
 * Gson and Application from the three Providers stored at construction. Nothing is cached between
 * calls, so each call yields a separate model. create is a static form of the constructor.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class GetBackPSWModel_Factory implements Factory<GetBackPSWModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GetBackPSWModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetBackPSWModel get() {
    // Providers are read in constructor parameter order: repository manager, Gson, Application.
    return new GetBackPSWModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<GetBackPSWModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GetBackPSWModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
