/*
 * Supplies the presenter of KolinControlDeviceActivity. It keeps a RoomPresenter provider; each
 * injectMembers call takes a presenter from it and passes it to the base-activity injector for the
 * mPresenter member. create is a static factory that calls the same constructor.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.RoomPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KolinControlDeviceActivity_MembersInjector implements MembersInjector<KolinControlDeviceActivity> {
  private final Provider<RoomPresenter> mPresenterProvider;

  public KolinControlDeviceActivity_MembersInjector(Provider<RoomPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KolinControlDeviceActivity> create(
      Provider<RoomPresenter> mPresenterProvider) {
    return new KolinControlDeviceActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(KolinControlDeviceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
