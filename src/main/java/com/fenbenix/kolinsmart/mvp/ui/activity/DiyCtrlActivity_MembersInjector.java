/*
 * Injects DiyCtrlActivity by taking a fresh DiyCtrlPresenter from the provider on each
 * injectMembers call and handing it to the base activity's presenter injector. create is a static
 * factory around the constructor.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.DiyCtrlPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiyCtrlActivity_MembersInjector implements MembersInjector<DiyCtrlActivity> {
  private final Provider<DiyCtrlPresenter> mPresenterProvider;

  public DiyCtrlActivity_MembersInjector(Provider<DiyCtrlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiyCtrlActivity> create(
      Provider<DiyCtrlPresenter> mPresenterProvider) {
    return new DiyCtrlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DiyCtrlActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
