/*
 * Supplies the presenter to the switch activity. The injector keeps a Provider of
 * KolinSwitchPresenter, and on each injectMembers call it takes one instance from the provider and
 * hands it to the base activity's injector, which sets the mPresenter field.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs;

import com.fenbenix.kolinsmart.mvp.presenter.KolinSwitchPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KolinSwitchActivity_MembersInjector implements MembersInjector<KolinSwitchActivity> {

  private final Provider<KolinSwitchPresenter> mPresenterProvider;

  public KolinSwitchActivity_MembersInjector(
      Provider<KolinSwitchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KolinSwitchActivity> create(
      Provider<KolinSwitchPresenter> mPresenterProvider) {
    return new KolinSwitchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KolinSwitchActivity instance) {
    // The provider is asked again on every call; whether the same presenter comes back depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
