/*
 * Fills the presenter of a KolinConnectSelectActivity. injectMembers asks the provider for a
 * presenter on each call and hands it to the base activity's injector, which sets mPresenter.
 * create builds an injector from the given provider.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KolinConnectSelectActivity_MembersInjector implements MembersInjector<KolinConnectSelectActivity> {
  private final Provider<GetBackPSWPresenter> mPresenterProvider;

  public KolinConnectSelectActivity_MembersInjector(Provider<GetBackPSWPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KolinConnectSelectActivity> create(Provider<GetBackPSWPresenter> mPresenterProvider) {
    return new KolinConnectSelectActivity_MembersInjector(mPresenterProvider);
}

  @Override
  public void injectMembers(KolinConnectSelectActivity instance) {
    // The provider is queried at injection time, not when the injector is built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
