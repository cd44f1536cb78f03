/*
 * Injects AddSceneCtrlActivity's presenter: injectMembers pulls an AddSceneCtrlPresenter from the
 * stored provider and passes it to the base activity's presenter injector.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.AddSceneCtrlPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddSceneCtrlActivity_MembersInjector implements MembersInjector<AddSceneCtrlActivity> {
  private final Provider<AddSceneCtrlPresenter> mPresenterProvider;

  public AddSceneCtrlActivity_MembersInjector(
      Provider<AddSceneCtrlPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddSceneCtrlActivity> create(
      Provider<AddSceneCtrlPresenter> mPresenterProvider) {
    return new AddSceneCtrlActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddSceneCtrlActivity instance) {
    // The provider is queried on every call, so sharing depends on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
