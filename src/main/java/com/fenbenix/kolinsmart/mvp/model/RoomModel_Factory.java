/*
 * Builds RoomModel instances for Dagger. create() keeps the three providers, and each get() asks
 * them for the repository manager, Gson and Application and passes those to RoomModel's
 * constructor, making a new model on every call.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ================================================
 * Model 层统一模板
 */
public final class RoomModel_Factory implements Factory<RoomModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RoomModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RoomModel get() {
    // Provider order here must match the constructor's parameter order: repository manager, Gson,
    // then Application.
    return new RoomModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<RoomModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RoomModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
