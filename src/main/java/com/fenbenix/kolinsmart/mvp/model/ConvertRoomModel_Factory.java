/*
 * Supplies ConvertRoomModel instances: each get() constructs a new one from the current values of
 * the repository manager, Gson and Application Providers stored at construction. The static create
 * method just wraps the constructor. Because nothing is cached, two get() calls give two distinct
 * models.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class ConvertRoomModel_Factory implements Factory<ConvertRoomModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ConvertRoomModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConvertRoomModel get() {
    // Argument order follows the model constructor: repository manager, Gson, Application.
    return new ConvertRoomModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<ConvertRoomModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ConvertRoomModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
