/*
 * Activity-scoped Dagger component that wires AddRemoteSelectListActivity from
 * AddRemoteSelectListModule and AppComponent.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.AddRemoteSelectListModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteSelectListActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AddRemoteSelectListModule.class, dependencies = AppComponent.class)
public interface AddRemoteSelectListComponent {
    /**
     * Fills the activity's injected fields; it must run before they are used.
     */
    void inject(AddRemoteSelectListActivity activity);
}
