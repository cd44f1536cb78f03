/*
 * Dagger member injector for A1SelectActivity that fills its presenter from a provider, delegating
 * the field assignment to BaseActivity_MembersInjector.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import com.fenbenix.kolinsmart.mvp.presenter.GetBackPSWPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class A1SelectActivity_MembersInjector implements MembersInjector<A1SelectActivity> {
    private final Provider<GetBackPSWPresenter> mPresenterProvider;

    public A1SelectActivity_MembersInjector(Provider<GetBackPSWPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<A1SelectActivity> create(
            Provider<GetBackPSWPresenter> mPresenterProvider) {
        return new A1SelectActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(A1SelectActivity instance) {
        // Calls get on every injection, so whether presenters are shared depends on the provider's
        // binding scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
