/*
 * Activity-scoped Dagger component that wires AddRemoteSelectModelActivity from
 * AddRemoteSelectModelModule, taking shared objects from AppComponent.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.AddRemoteSelectModelModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteSelectModelActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AddRemoteSelectModelModule.class, dependencies = AppComponent.class)
public interface AddRemoteSelectModelComponent {
    /**
     * Fills the activity's injected fields; it must run before they are used.
     */
    void inject(AddRemoteSelectModelActivity activity);
}
