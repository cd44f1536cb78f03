/*
 * Puts a presenter into an AddRemoteSelectModelActivity through Dagger's MembersInjector contract.
 * The injector keeps only a presenter Provider, and each injectMembers call asks that provider for
 * a presenter.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.AddRemoteSelectModelPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectModelActivity_MembersInjector
    implements MembersInjector<AddRemoteSelectModelActivity> {
  private final Provider<AddRemoteSelectModelPresenter> mPresenterProvider;

  public AddRemoteSelectModelActivity_MembersInjector(
      Provider<AddRemoteSelectModelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddRemoteSelectModelActivity> create(
      Provider<AddRemoteSelectModelPresenter> mPresenterProvider) {
    return new AddRemoteSelectModelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddRemoteSelectModelActivity instance) {
    // The presenter is set through BaseActivity's injector, so it lands in the presenter field the
    // base class declares.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
