/*
 * Fills EasyDiyCtrlActivity's mPresenter from a Provider. create only wraps the provider, and each
 * injectMembers call fetches a presenter and stores it through the base-activity injector.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.EasyDiyCtrlPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EasyDiyCtrlActivity_MembersInjector implements MembersInjector<EasyDiyCtrlActivity> {
  private final Provider<EasyDiyCtrlPresenter> mPresenterProvider;

  public EasyDiyCtrlActivity_MembersInjector(Provider<EasyDiyCtrlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EasyDiyCtrlActivity> create(Provider<EasyDiyCtrlPresenter> mPresenterProvider) {
    return new EasyDiyCtrlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EasyDiyCtrlActivity instance) {
    // get() runs on every injection, so whether instances are shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
