/*
 * Supplies a RoomFragment with its presenter. Each injectMembers call takes a RoomPresenter from
 * the Dagger Provider and hands it to BaseFragment_MembersInjector to set on the fragment, so
 * mPresenter exists only after injection.
 */
package com.fenbenix.kolinsmart.mvp.ui.fragment;

import com.fenbenix.kolinsmart.mvp.presenter.RoomPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomFragment_MembersInjector implements MembersInjector<RoomFragment> {
    private final Provider<RoomPresenter> mPresenterProvider;

    public RoomFragment_MembersInjector(Provider<RoomPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RoomFragment> create(Provider<RoomPresenter> mPresenterProvider) {
        return new RoomFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RoomFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
