/*
 * Fills the activity's presenter field: injectMembers asks the provider for a presenter and hands
 * it to the base-activity injector, which stores it as mPresenter, so each call sets whatever the
 * provider returns at that moment.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.AddRemoteSelectBrandPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectBrandActivity_MembersInjector implements MembersInjector<AddRemoteSelectBrandActivity> {
  private final Provider<AddRemoteSelectBrandPresenter> mPresenterProvider;

  public AddRemoteSelectBrandActivity_MembersInjector(
      Provider<AddRemoteSelectBrandPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory used in place of the constructor; both only keep the provider.
   */
  public static MembersInjector<AddRemoteSelectBrandActivity> create(
      Provider<AddRemoteSelectBrandPresenter> mPresenterProvider) {
    return new AddRemoteSelectBrandActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddRemoteSelectBrandActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
