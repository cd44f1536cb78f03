/*
 * Injects the presenter into an AddRemoteActivity. injectMembers calls the provider's get on every
 * injection and passes the result to the base activity's presenter setter. create is a static
 * factory that does the same as the constructor.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.AddRemotePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteActivity_MembersInjector implements MembersInjector<AddRemoteActivity> {
  private final Provider<AddRemotePresenter> mPresenterProvider;

  public AddRemoteActivity_MembersInjector(Provider<AddRemotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddRemoteActivity> create(
      Provider<AddRemotePresenter> mPresenterProvider) {
    return new AddRemoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddRemoteActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
