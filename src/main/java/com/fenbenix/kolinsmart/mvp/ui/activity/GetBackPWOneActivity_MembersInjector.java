/*
 * Supplies GetBackPWOneActivity with its presenter by taking one from the provider and handing it
 * to the base activity's presenter injector. The provider is queried once per injectMembers call.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.GetBackPWPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetBackPWOneActivity_MembersInjector implements MembersInjector<GetBackPWOneActivity> {
  private final Provider<GetBackPWPresenter> mPresenterProvider;

  public GetBackPWOneActivity_MembersInjector(Provider<GetBackPWPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GetBackPWOneActivity> create(
      Provider<GetBackPWPresenter> mPresenterProvider) {
    return new GetBackPWOneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GetBackPWOneActivity instance) {
    // Sets mPresenter through the base class injector, so the activity does not assign the field
    // itself.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
