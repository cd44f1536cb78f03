/*
 * Supplies the curtain activity's presenter: create wraps a presenter provider, and injectMembers
 * takes one presenter from it and stores it into mPresenter through the base activity's injector.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain;

import com.fenbenix.kolinsmart.mvp.presenter.KolinCurtainPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KolinCurtainActivity_MembersInjector implements MembersInjector<KolinCurtainActivity> {
  private final Provider<KolinCurtainPresenter> mPresenterProvider;

  public KolinCurtainActivity_MembersInjector(Provider<KolinCurtainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KolinCurtainActivity> create(
      Provider<KolinCurtainPresenter> mPresenterProvider) {
    return new KolinCurtainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KolinCurtainActivity instance) {
    // The provider is asked again on each call; whether that returns a shared presenter depends on
    // how it is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
