/*
 * Injects DiyActivity by fetching a presenter from the provider on each injectMembers call and
 * storing it through the base activity's presenter injector. create is a static factory around the
 * constructor.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.DiyPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiyActivity_MembersInjector implements MembersInjector<DiyActivity> {
  private final Provider<DiyPresenter> mPresenterProvider;

  public DiyActivity_MembersInjector(Provider<DiyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiyActivity> create(Provider<DiyPresenter> mPresenterProvider) {
    return new DiyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiyActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
