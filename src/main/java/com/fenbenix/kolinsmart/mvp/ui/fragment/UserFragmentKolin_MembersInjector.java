/*
 * Injects a UserFragmentKolin by fetching a KolinUserPresenter from the provider and passing it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import com.fenbenix.kolinsmart.mvp.presenter.KolinUserPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragmentKolin_MembersInjector
    implements MembersInjector<UserFragmentKolin> {
  private final Provider<KolinUserPresenter> mPresenterProvider;

  public UserFragmentKolin_MembersInjector(Provider<KolinUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserFragmentKolin> create(
      Provider<KolinUserPresenter> mPresenterProvider) {
    return new UserFragmentKolin_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserFragmentKolin instance) {
    // get is called on every injection, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
