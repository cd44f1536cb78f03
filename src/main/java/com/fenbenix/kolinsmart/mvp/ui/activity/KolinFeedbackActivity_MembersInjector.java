/*
 * Dagger member injector for KolinFeedbackActivity: it fills the inherited mPresenter field. The
 * field write itself is delegated to BaseActivity_MembersInjector.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KolinFeedbackActivity_MembersInjector implements MembersInjector<KolinFeedbackActivity> {
  private final Provider<GetBackPSWPresenter> mPresenterProvider;

  public KolinFeedbackActivity_MembersInjector(Provider<GetBackPSWPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KolinFeedbackActivity> create(Provider<GetBackPSWPresenter> mPresenterProvider) {
    return new KolinFeedbackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KolinFeedbackActivity instance) {
    // Takes a presenter from the provider on each injection; whether it is new or shared depends
    // on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
