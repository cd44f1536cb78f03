/*
 * Dagger factory that builds KolinSwitchModel from providers for the repository manager, the Gson
 * instance and the Application.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KolinSwitchModel_Factory implements Factory<KolinSwitchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public KolinSwitchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KolinSwitchModel get() {
    // Every get call asks all three providers again and returns a new model; no instance is kept
    // here.
    return new KolinSwitchModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that only passes the providers to the constructor.
   */
  public static Factory<KolinSwitchModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new KolinSwitchModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
