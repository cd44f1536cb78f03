/*
 * Supplies the add-scene screen with its presenter. Each injectMembers call takes one presenter
 * from the provider and stores it through the base activity's presenter setter.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.KolinAddScenePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KolinAddSceneActivity_MembersInjector implements MembersInjector<KolinAddSceneActivity> {
  private final Provider<KolinAddScenePresenter> mPresenterProvider;

  public KolinAddSceneActivity_MembersInjector(Provider<KolinAddScenePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KolinAddSceneActivity> create(
      Provider<KolinAddScenePresenter> mPresenterProvider) {
    return new KolinAddSceneActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KolinAddSceneActivity instance) {
    // Calls get() once per injection, so the provider decides whether instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
