/*
 * Injects a SceneFragment's presenter from a held provider: each injectMembers call gets a
 * ScenePresenter and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import com.fenbenix.kolinsmart.mvp.presenter.ScenePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SceneFragment_MembersInjector implements MembersInjector<SceneFragment> {
  private final Provider<ScenePresenter> mPresenterProvider;

  public SceneFragment_MembersInjector(Provider<ScenePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SceneFragment> create(
      Provider<ScenePresenter> mPresenterProvider) {
    return new SceneFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SceneFragment instance) {
    // The provider is asked on every call, so whether fragments share a presenter depends on how
    // that provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
