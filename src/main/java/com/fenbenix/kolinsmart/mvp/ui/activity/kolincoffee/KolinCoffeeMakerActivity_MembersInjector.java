/*
 * Supplies KolinCoffeeMakerActivity with its presenter. The injector holds a provider. On each
 * injectMembers call it takes one presenter from that provider and passes it, with the activity,
 * to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee;

import com.fenbenix.kolinsmart.mvp.presenter.KolinCoffeMakerPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 简述：咖啡机
 */

public final class KolinCoffeeMakerActivity_MembersInjector
        implements MembersInjector<KolinCoffeeMakerActivity> {
  private final Provider<KolinCoffeMakerPresenter> mPresenterProvider;

  public KolinCoffeeMakerActivity_MembersInjector(
          Provider<KolinCoffeMakerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KolinCoffeeMakerActivity> create(Provider<KolinCoffeMakerPresenter> mPresenterProvider) {
    return new KolinCoffeeMakerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KolinCoffeeMakerActivity instance) {
    // get is called on every injection, so whether instances are shared depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
