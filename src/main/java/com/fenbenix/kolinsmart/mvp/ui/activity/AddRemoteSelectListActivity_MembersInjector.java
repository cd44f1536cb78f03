/*
 * Puts a presenter into an AddRemoteSelectListActivity through Dagger's MembersInjector contract.
 * The injector keeps only a presenter Provider, and each injectMembers call asks that provider for
 * a presenter.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.AddRemoteSelectListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectListActivity_MembersInjector
    implements MembersInjector<AddRemoteSelectListActivity> {
  private final Provider<AddRemoteSelectListPresenter> mPresenterProvider;

  public AddRemoteSelectListActivity_MembersInjector(
      Provider<AddRemoteSelectListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddRemoteSelectListActivity> create(
      Provider<AddRemoteSelectListPresenter> mPresenterProvider) {
    return new AddRemoteSelectListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddRemoteSelectListActivity instance) {
    // The presenter is set through BaseActivity's injector, so it lands in the presenter field the
    // base class declares.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
