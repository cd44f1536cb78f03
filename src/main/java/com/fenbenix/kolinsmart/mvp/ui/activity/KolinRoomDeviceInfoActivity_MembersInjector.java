/*
 * Dagger members injector for the device settings screen. It holds a presenter provider and, in
 * injectMembers, takes an instance from it and stores it on the activity through the base
 * activity's injector. create is a static factory that wraps the constructor.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.KolinCoffeSettingsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KolinRoomDeviceInfoActivity_MembersInjector implements MembersInjector<KolinRoomDeviceInfoActivity> {
  private final Provider<KolinCoffeSettingsPresenter> mPresenterProvider;

  public KolinRoomDeviceInfoActivity_MembersInjector(
      Provider<KolinCoffeSettingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KolinRoomDeviceInfoActivity> create(
      Provider<KolinCoffeSettingsPresenter> mPresenterProvider) {
    return new KolinRoomDeviceInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KolinRoomDeviceInfoActivity instance) {
    // Calls get() once per injection; whether the same presenter comes back depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
