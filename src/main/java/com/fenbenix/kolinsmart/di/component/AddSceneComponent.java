/*
 * Activity-scoped Dagger component that wires AddActivity from AddSceneModule and AppComponent.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.AddSceneModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AddSceneModule.class, dependencies = AppComponent.class)
public interface AddSceneComponent {
    /**
     * Fills the activity's injected fields; it must run before they are used.
     */
    void inject(AddActivity activity);
}
