/*
 * Activity-scoped Dagger component that adds GetBackPWModule's bindings to AppComponent's and
 * injects a GetBackPWOneActivity; scoped bindings live per component instance.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.GetBackPWModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.GetBackPWOneActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = GetBackPWModule.class, dependencies = AppComponent.class)
public interface GetBackPWComponent {
    void inject(GetBackPWOneActivity activity);
}
