/*
 * Injects ConvertRoomActivity's presenter by taking one from the supplied provider and storing it
 * through the base activity's presenter injector.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.ConvertRoomPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConvertRoomActivity_MembersInjector implements MembersInjector<ConvertRoomActivity> {
  private final Provider<ConvertRoomPresenter> mPresenterProvider;

  public ConvertRoomActivity_MembersInjector(Provider<ConvertRoomPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConvertRoomActivity> create(
      Provider<ConvertRoomPresenter> mPresenterProvider) {
    return new ConvertRoomActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConvertRoomActivity instance) {
    // Provider.get runs on each injection; whether it hands back a new presenter or a shared one
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
