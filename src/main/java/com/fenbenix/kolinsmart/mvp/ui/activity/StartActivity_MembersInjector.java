/*
 * Dagger members injector for StartActivity: each injectMembers call takes a LoginPresenter from
 * the provider and stores it in mPresenter through BaseActivity's injector.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import com.fenbenix.kolinsmart.mvp.presenter.LoginPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
    private final Provider<LoginPresenter> mPresenterProvider;

    public StartActivity_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static MembersInjector<StartActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new StartActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StartActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
