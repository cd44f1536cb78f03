/*
 * Dagger factory that builds KolinAddSceneModel instances from three stored providers. It does not
 * touch any provider until get() is called, and each get() returns a separate new model. Any
 * caching for activity scope has to happen outside this class, because nothing here remembers a
 * previous result.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KolinAddSceneModel_Factory implements Factory<KolinAddSceneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public KolinAddSceneModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Values are pulled from the providers at call time and passed on in constructor order:
   * repository manager, Gson, Application.
   */
  @Override
  public KolinAddSceneModel get() {
    return new KolinAddSceneModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Does the same as the constructor. It holds on to the providers without calling them, so no
   * model exists until get() runs.
   */
  public static Factory<KolinAddSceneModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new KolinAddSceneModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
