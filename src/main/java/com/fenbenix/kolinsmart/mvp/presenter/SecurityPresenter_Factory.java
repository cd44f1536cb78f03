/*
 * Dagger factory for SecurityPresenter. It keeps the model and view providers, and on each get()
 * it asks both for a value and constructs a presenter; create() is a static wrapper over the
 * constructor.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import com.fenbenix.kolinsmart.mvp.contract.SecurityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityPresenter_Factory implements Factory<SecurityPresenter> {
  private final Provider<SecurityContract.Model> modelProvider;

  private final Provider<SecurityContract.View> rootViewProvider;

  public SecurityPresenter_Factory(
      Provider<SecurityContract.Model> modelProvider,
      Provider<SecurityContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SecurityPresenter get() {
    // No instance is cached, so repeated calls return distinct presenters.
    return new SecurityPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static Factory<SecurityPresenter> create(
      Provider<SecurityContract.Model> modelProvider,
      Provider<SecurityContract.View> rootViewProvider) {
    return new SecurityPresenter_Factory(modelProvider, rootViewProvider);
  }
}
