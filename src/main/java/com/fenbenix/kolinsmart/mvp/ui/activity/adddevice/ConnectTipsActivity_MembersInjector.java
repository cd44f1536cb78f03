/*
 * Sets the presenter on a ConnectTipsActivity: each injectMembers call takes a GetBackPSWPresenter
 * from the held provider and passes it to BaseActivity's injector, which stores it as the
 * activity's mPresenter.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectTipsActivity_MembersInjector
    implements MembersInjector<ConnectTipsActivity> {
  private final Provider<GetBackPSWPresenter> mPresenterProvider;

  public ConnectTipsActivity_MembersInjector(
      Provider<GetBackPSWPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns a new injector over the given provider, the same as calling the constructor.
   */
  public static MembersInjector<ConnectTipsActivity> create(
      Provider<GetBackPSWPresenter> mPresenterProvider) {
    return new ConnectTipsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectTipsActivity instance) {
    // get() runs on every injection. Whether it returns a new or a shared presenter depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
