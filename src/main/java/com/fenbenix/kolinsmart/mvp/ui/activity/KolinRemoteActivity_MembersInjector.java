/*
 * Gives the remotes screen its presenter. The provider is held from construction, and each
 * injectMembers call takes a presenter from it and hands it to the base activity's injector to
 * store.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.KolinRemotePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KolinRemoteActivity_MembersInjector implements MembersInjector<KolinRemoteActivity> {
  private final Provider<KolinRemotePresenter> mPresenterProvider;

  public KolinRemoteActivity_MembersInjector(Provider<KolinRemotePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KolinRemoteActivity> create(
      Provider<KolinRemotePresenter> mPresenterProvider) {
    return new KolinRemoteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KolinRemoteActivity instance) {
    // get() runs on every injection, so whether presenters are shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
