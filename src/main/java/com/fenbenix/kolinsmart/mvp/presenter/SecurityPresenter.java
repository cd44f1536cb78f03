/*
 * Presenter for the security screen that only passes its model and view to BasePresenter and adds
 * no requests or state of its own.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import com.fenbenix.kolinsmart.mvp.contract.SecurityContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

@ActivityScope
public class SecurityPresenter extends BasePresenter<SecurityContract.Model, SecurityContract.View> {
    @Inject
    public SecurityPresenter(SecurityContract.Model model, SecurityContract.View rootView) {
        super(model, rootView);
    }
}
