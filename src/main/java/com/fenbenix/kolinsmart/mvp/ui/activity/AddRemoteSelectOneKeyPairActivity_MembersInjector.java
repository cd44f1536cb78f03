/*
 * Hands the presenter to AddRemoteSelectOneKeyPairActivity: each injectMembers call takes a value
 * from the stored provider and passes it to the base activity's presenter injector.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.AddRemoteSelectOneKeyPairPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemoteSelectOneKeyPairActivity_MembersInjector implements MembersInjector<AddRemoteSelectOneKeyPairActivity> {
  private final Provider<AddRemoteSelectOneKeyPairPresenter> mPresenterProvider;

  public AddRemoteSelectOneKeyPairActivity_MembersInjector(
      Provider<AddRemoteSelectOneKeyPairPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddRemoteSelectOneKeyPairActivity> create(
      Provider<AddRemoteSelectOneKeyPairPresenter> mPresenterProvider) {
    return new AddRemoteSelectOneKeyPairActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddRemoteSelectOneKeyPairActivity instance) {
    // Whether each call gets a new presenter depends on the provider's scope, not on this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
