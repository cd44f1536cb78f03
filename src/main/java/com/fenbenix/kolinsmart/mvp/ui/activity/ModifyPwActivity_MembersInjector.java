/*
 * Dagger member injector for ModifyPwActivity: it keeps a provider of GetBackPSWPresenter and, on
 * injectMembers, gets a presenter and sets it into the activity's base presenter field.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPwActivity_MembersInjector implements MembersInjector<ModifyPwActivity> {
  private final Provider<GetBackPSWPresenter> mPresenterProvider;

  public ModifyPwActivity_MembersInjector(Provider<GetBackPSWPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPwActivity> create(
      Provider<GetBackPSWPresenter> mPresenterProvider) {
    return new ModifyPwActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPwActivity instance) {
    // get() is called on every injection, so the provider's scope decides whether activities share
    // one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
