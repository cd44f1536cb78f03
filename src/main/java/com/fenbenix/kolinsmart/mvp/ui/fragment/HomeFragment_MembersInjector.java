/*
 * Supplies a HomeFragment with its presenter. Each injectMembers call takes a presenter from the
 * Dagger Provider and passes it to BaseFragment_MembersInjector, which sets it on the fragment, so
 * the fragment has a presenter only after this runs.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import com.fenbenix.kolinsmart.mvp.presenter.HomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomePresenter> mPresenterProvider;

    public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
        return new HomeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
