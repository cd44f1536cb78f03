/*
 * Injects KolinDeviceSettingsActivity. The Provider given at construction is asked for a presenter
 * on every injectMembers call, and that presenter is passed with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.KolinCoffeSettingsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KolinDeviceSettingsActivity_MembersInjector implements MembersInjector<KolinDeviceSettingsActivity> {
  private final Provider<KolinCoffeSettingsPresenter> mPresenterProvider;

  public KolinDeviceSettingsActivity_MembersInjector(
      Provider<KolinCoffeSettingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KolinDeviceSettingsActivity> create(
      Provider<KolinCoffeSettingsPresenter> mPresenterProvider) {
    return new KolinDeviceSettingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KolinDeviceSettingsActivity instance) {
    // Whether each call yields a new presenter depends on the provider's scope, which is decided
    // where the provider is created.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
