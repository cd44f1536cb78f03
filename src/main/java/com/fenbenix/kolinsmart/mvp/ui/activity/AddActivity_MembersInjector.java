/*
 * Fills in AddActivity's presenter. The provider is held from construction, and each injectMembers
 * call takes one AddScenePresenter from it and stores it in the base activity's mPresenter field.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.AddScenePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddActivity_MembersInjector implements MembersInjector<AddActivity> {
  private final Provider<AddScenePresenter> mPresenterProvider;

  public AddActivity_MembersInjector(Provider<AddScenePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddActivity> create(Provider<AddScenePresenter> mPresenterProvider) {
    return new AddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
