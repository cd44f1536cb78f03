/*
 * Builds a new AddSceneCtrlModel on each get() by pulling the repository manager, Gson and
 * Application from three Providers and passing them to the injected constructor. create is a
 * static shortcut for the constructor. The factory caches nothing, so every get() returns a fresh
 * model.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked"})
public final class AddSceneCtrlModel_Factory implements Factory<AddSceneCtrlModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddSceneCtrlModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddSceneCtrlModel get() {
    // Provider order must match the constructor's parameter order: repository manager, Gson,
    // Application.
    return new AddSceneCtrlModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<AddSceneCtrlModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddSceneCtrlModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
