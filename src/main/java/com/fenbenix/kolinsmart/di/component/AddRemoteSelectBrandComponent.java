/*
 * Activity-scoped Dagger component that wires AddRemoteSelectBrandActivity from
 * AddRemoteSelectBrandModule, taking shared objects from AppComponent.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.AddRemoteSelectBrandModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteSelectBrandActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AddRemoteSelectBrandModule.class, dependencies = AppComponent.class)
public interface AddRemoteSelectBrandComponent {
    /**
     * Fills the activity's injected fields; it must run before they are used.
     */
    void inject(AddRemoteSelectBrandActivity activity);
}
