/*
 * Creates a fresh AddSceneModel on every get(). It asks each of its three Providers for a value
 * and feeds them to the model's constructor as repository manager, Gson and Application. No
 * instance is kept, so repeated get() calls yield separate models. create is a static equivalent
 * of the constructor.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class AddSceneModel_Factory implements Factory<AddSceneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddSceneModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddSceneModel get() {
    // Each call asks all three Providers again rather than reusing earlier values.
    return new AddSceneModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<AddSceneModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddSceneModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
