/*
 * Dagger members injector for SecurityFragment: injectMembers takes a presenter from the provider
 * and hands it to BaseFragment's presenter injection for that fragment.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import com.fenbenix.kolinsmart.mvp.presenter.SecurityPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityFragment_MembersInjector implements MembersInjector<SecurityFragment> {
    private final Provider<SecurityPresenter> mPresenterProvider;

    public SecurityFragment_MembersInjector(Provider<SecurityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SecurityFragment> create(Provider<SecurityPresenter> mPresenterProvider) {
        return new SecurityFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SecurityFragment instance) {
        // The provider is asked on every call, so its scope decides whether fragments share one
        // presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
