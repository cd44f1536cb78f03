/*
 * Dagger members injector for UserFragment: each injectMembers call asks the provider for a
 * UserPresenter and stores it in the fragment's presenter field through the base fragment's
 * injector, so the provider alone decides whether instances are shared.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import com.fenbenix.kolinsmart.mvp.presenter.UserPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
    private final Provider<UserPresenter> mPresenterProvider;

    public UserFragment_MembersInjector(Provider<UserPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UserFragment> create(Provider<UserPresenter> mPresenterProvider) {
        return new UserFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UserFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
