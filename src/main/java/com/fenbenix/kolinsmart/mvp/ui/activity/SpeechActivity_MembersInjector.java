/*
 * Dagger member injector for SpeechActivity: it holds a presenter provider and, on injectMembers,
 * asks it for an instance and sets the activity's presenter.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.SpeechPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeechActivity_MembersInjector implements MembersInjector<SpeechActivity> {
  private final Provider<SpeechPresenter> mPresenterProvider;

  public SpeechActivity_MembersInjector(Provider<SpeechPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpeechActivity> create(Provider<SpeechPresenter> mPresenterProvider) {
      return new SpeechActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpeechActivity instance) {
    // Each call asks the provider for a presenter and assigns it through BaseActivity's injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
