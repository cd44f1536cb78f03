/*
 * Dagger factory for SpeechModel that holds providers for the repository manager, Gson and the
 * Application. Each get call takes one value from each provider and passes them to the SpeechModel
 * constructor in that order. The static create method only wraps the three providers, and no
 * instance is cached here, so any scoping is left to the component that uses the factory.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeechModel_Factory implements Factory<SpeechModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SpeechModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SpeechModel get() {
    return new SpeechModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<SpeechModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SpeechModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
