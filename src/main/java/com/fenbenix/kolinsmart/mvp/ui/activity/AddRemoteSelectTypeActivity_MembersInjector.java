/*
 * Supplies AddRemoteSelectTypeActivity with its presenter: injectMembers takes an
 * AddRemoteSelectTypePresenter from the stored provider and hands it to the base activity's
 * presenter injector.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.AddRemoteSelectTypePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectTypeActivity_MembersInjector implements MembersInjector<AddRemoteSelectTypeActivity> {
  private final Provider<AddRemoteSelectTypePresenter> mPresenterProvider;

  public AddRemoteSelectTypeActivity_MembersInjector(
      Provider<AddRemoteSelectTypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddRemoteSelectTypeActivity> create(Provider<AddRemoteSelectTypePresenter> mPresenterProvider) {
    return new AddRemoteSelectTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddRemoteSelectTypeActivity instance) {
    // Calls get() on each injection, so whether instances are shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
