/*
 * Dagger factory that builds KolinUserModel from providers for the repository manager, the Gson
 * instance and the Application.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KolinUserModel_Factory implements Factory<KolinUserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers; their values are only taken in get.
   */
  public KolinUserModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KolinUserModel get() {
    // Each get call fetches new provider values and builds a fresh model, so no instance is reused
    // by this class.
    return new KolinUserModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that forwards the providers unchanged to the constructor.
   */
  public static Factory<KolinUserModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new KolinUserModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
