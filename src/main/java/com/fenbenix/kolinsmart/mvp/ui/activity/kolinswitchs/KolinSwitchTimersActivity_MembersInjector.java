/*
 * Supplies KolinSwitchTimersActivity with its presenter. It keeps a Provider, and on injectMembers
 * it takes one presenter from it and hands it to BaseActivity's injector, which sets mPresenter.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs;

import com.fenbenix.kolinsmart.mvp.presenter.KolinSwitchPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KolinSwitchTimersActivity_MembersInjector implements MembersInjector<KolinSwitchTimersActivity> {
  private final Provider<KolinSwitchPresenter> mPresenterProvider;

  public KolinSwitchTimersActivity_MembersInjector(Provider<KolinSwitchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KolinSwitchTimersActivity> create(
      Provider<KolinSwitchPresenter> mPresenterProvider) {
    return new KolinSwitchTimersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KolinSwitchTimersActivity instance) {
    // get is called on each injection, so each activity receives whatever instance the provider
    // yields at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
