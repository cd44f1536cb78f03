/*
 * Injects the presenter into HomeFragmentKolin: each injectMembers call takes one instance from
 * the presenter provider and stores it as the fragment's mPresenter through the base fragment
 * injector.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import com.fenbenix.kolinsmart.mvp.presenter.KolinHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentKolin_MembersInjector implements MembersInjector<HomeFragmentKolin> {
    private final Provider<KolinHomePresenter> mPresenterProvider;

    public HomeFragmentKolin_MembersInjector(Provider<KolinHomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeFragmentKolin> create(Provider<KolinHomePresenter> mPresenterProvider) {
        return new HomeFragmentKolin_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeFragmentKolin instance) {
        // A new get() call is made each time, so whether fragments share a presenter depends on
        // how the provider is scoped.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
