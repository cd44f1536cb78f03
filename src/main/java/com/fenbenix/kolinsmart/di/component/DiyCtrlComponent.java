/*
 * Activity-scoped Dagger component that adds DiyCtrlModule's bindings to AppComponent's and
 * injects a DiyCtrlActivity; scoped bindings live per component instance.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.DiyCtrlModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.DiyCtrlActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = DiyCtrlModule.class, dependencies = AppComponent.class)
public interface DiyCtrlComponent {
    void inject(DiyCtrlActivity activity);
}
