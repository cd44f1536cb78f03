/*
 * Activity-scoped Dagger component that wires AddRemoteSelectTypeActivity from
 * AddRemoteSelectTypeModule and AppComponent.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.AddRemoteSelectTypeModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteSelectTypeActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AddRemoteSelectTypeModule.class, dependencies = AppComponent.class)
public interface AddRemoteSelectTypeComponent {
    /**
     * Fills the activity's injected fields; it must run before they are used.
     */
    void inject(AddRemoteSelectTypeActivity activity);
}
