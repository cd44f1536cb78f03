/*
 * Part of the stand-in for MVPArms (no registry serves it): what Dagger would generate to set
 * BaseFragment's presenter; the app's checked-in *Fragment_MembersInjector classes call it.
 */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
