/*
 * Activity-scoped Dagger component that adds EasyDiyCtrlModule's bindings to AppComponent's and
 * injects an EasyDiyCtrlActivity; scoped bindings live per component instance.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.EasyDiyCtrlModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.EasyDiyCtrlActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = EasyDiyCtrlModule.class, dependencies = AppComponent.class)
public interface EasyDiyCtrlComponent {
    void inject(EasyDiyCtrlActivity activity);
}
