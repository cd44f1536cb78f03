/*
 * Injects the presenter into KolinCurtainTimersActivity. The Provider passed to the constructor or
 * to create is stored. Each injectMembers call takes a presenter from it and hands it, with the
 * activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain;

import com.fenbenix.kolinsmart.mvp.presenter.KolinCurtainPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KolinCurtainTimersActivity_MembersInjector implements MembersInjector<KolinCurtainTimersActivity> {
    private final Provider<KolinCurtainPresenter> mPresenterProvider;

    public KolinCurtainTimersActivity_MembersInjector(Provider<KolinCurtainPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<KolinCurtainTimersActivity> create(Provider<KolinCurtainPresenter> mPresenterProvider) {
        return new KolinCurtainTimersActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(KolinCurtainTimersActivity instance) {
        // A new get call is made on each injection, so what each activity receives depends on how
        // the Provider is scoped.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
