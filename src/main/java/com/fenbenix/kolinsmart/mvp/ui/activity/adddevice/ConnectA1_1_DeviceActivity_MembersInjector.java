/*
 * Supplies ConnectA1_1_DeviceActivity with a GetBackPSWPresenter. create wraps a provider, and
 * injectMembers asks that provider for a presenter and hands it to BaseActivity's injector, which
 * stores it in the instance's presenter field.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectA1_1_DeviceActivity_MembersInjector implements MembersInjector<ConnectA1_1_DeviceActivity> {
  private final Provider<GetBackPSWPresenter> mPresenterProvider;

  public ConnectA1_1_DeviceActivity_MembersInjector(Provider<GetBackPSWPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConnectA1_1_DeviceActivity> create(Provider<GetBackPSWPresenter> mPresenterProvider) {
    return new ConnectA1_1_DeviceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectA1_1_DeviceActivity instance) {
    // get() is called on each injection; whether it returns a new presenter or a shared one
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
