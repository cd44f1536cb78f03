/*
 * Dagger factory that builds KolinRegisterModel from three providers: the repository manager, the
 * Gson instance and the Application.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KolinRegisterModel_Factory implements Factory<KolinRegisterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the providers, not their values, so each value is taken only when get runs.
   */
  public KolinRegisterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KolinRegisterModel get() {
    // Each call pulls fresh values from all three providers and builds a new model; nothing is
    // cached here, so any sharing within an activity does not happen in this class.
    return new KolinRegisterModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that only forwards the three providers to the constructor and returns the
   * result as the Factory interface.
   */
  public static Factory<KolinRegisterModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new KolinRegisterModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
