/*
 * Injects the fragment's presenter. create wraps a Provider, and injectMembers asks it for a
 * presenter and stores that through the base fragment's injector.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import com.fenbenix.kolinsmart.mvp.presenter.KolinScenePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneFragmentKolin_MembersInjector implements MembersInjector<SceneFragmentKolin> {
  private final Provider<KolinScenePresenter> mPresenterProvider;

  public SceneFragmentKolin_MembersInjector(Provider<KolinScenePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SceneFragmentKolin> create(
      Provider<KolinScenePresenter> mPresenterProvider) {
    return new SceneFragmentKolin_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SceneFragmentKolin instance) {
    // get() runs on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
