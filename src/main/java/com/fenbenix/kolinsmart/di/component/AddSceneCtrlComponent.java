/*
 * Activity-scoped Dagger component that wires AddSceneCtrlActivity from AddSceneCtrlModule and
 * AppComponent.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.AddSceneCtrlModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddSceneCtrlActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AddSceneCtrlModule.class, dependencies = AppComponent.class)
public interface AddSceneCtrlComponent {
    /**
     * Fills the activity's injected fields; it must run before they are used.
     */
    void inject(AddSceneCtrlActivity activity);
}
