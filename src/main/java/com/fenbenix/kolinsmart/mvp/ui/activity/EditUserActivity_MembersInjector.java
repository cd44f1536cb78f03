/*
 * Fills an EditUserActivity's presenter from a Provider, using the shared BaseActivity injection
 * helper; setupActivityComponent on the activity triggers this.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserActivity_MembersInjector implements MembersInjector<EditUserActivity> {
  private final Provider<GetBackPSWPresenter> mPresenterProvider;

  public EditUserActivity_MembersInjector(Provider<GetBackPSWPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditUserActivity> create(
      Provider<GetBackPSWPresenter> mPresenterProvider) {
    return new EditUserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditUserActivity instance) {
    // Each injection asks the provider for a presenter, so provider scoping decides whether
    // instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
