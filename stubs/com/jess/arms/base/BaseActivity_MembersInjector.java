/*
 * Part of the stand-in for MVPArms (no registry serves it): what Dagger would generate to set
 * BaseActivity's presenter; the app's checked-in *Activity_MembersInjector classes call it.
 */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
