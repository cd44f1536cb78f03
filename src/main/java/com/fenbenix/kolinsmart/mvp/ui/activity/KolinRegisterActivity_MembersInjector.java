/*
 * Gives the registration screen its presenter. The provider is held from construction, and each
 * injectMembers call takes a presenter from it and passes it to the base activity's injector,
 * which stores it as the screen's presenter.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.KolinRegisterPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KolinRegisterActivity_MembersInjector implements MembersInjector<KolinRegisterActivity> {
  private final Provider<KolinRegisterPresenter> mPresenterProvider;

  public KolinRegisterActivity_MembersInjector(Provider<KolinRegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KolinRegisterActivity> create(
      Provider<KolinRegisterPresenter> mPresenterProvider) {
    return new KolinRegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KolinRegisterActivity instance) {
    // get() is called on every injection, so whether two injections share one presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
