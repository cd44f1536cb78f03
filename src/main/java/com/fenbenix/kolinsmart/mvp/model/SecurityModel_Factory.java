/*
 * Creates a new SecurityModel on each get() from the single repository-manager provider, read at
 * that moment; create() only stores the provider.
 */
package com.fenbenix.kolinsmart.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ================================================
 * Model 层统一模板
 */
public final class SecurityModel_Factory implements Factory<SecurityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SecurityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SecurityModel get() {
    // Needs no Gson or Application, unlike the other model factories alongside it.
    return new SecurityModel(repositoryManagerProvider.get());
  }

  public static Factory<SecurityModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SecurityModel_Factory(repositoryManagerProvider);
  }
}
