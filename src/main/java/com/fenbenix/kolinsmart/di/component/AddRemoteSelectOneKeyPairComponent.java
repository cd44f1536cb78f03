/*
 * Activity-scoped Dagger component that wires AddRemoteSelectOneKeyPairActivity from
 * AddRemoteSelectOneKeyPairModule, taking shared objects from AppComponent.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.AddRemoteSelectOneKeyPairModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteSelectOneKeyPairActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AddRemoteSelectOneKeyPairModule.class, dependencies = AppComponent.class)
public interface AddRemoteSelectOneKeyPairComponent {
    /**
     * Fills the activity's injected fields; it must run before they are used.
     */
    void inject(AddRemoteSelectOneKeyPairActivity activity);
}
