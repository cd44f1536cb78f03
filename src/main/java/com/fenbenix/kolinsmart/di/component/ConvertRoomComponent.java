/*
 * Activity-scoped Dagger component that wires ConvertRoomActivity from ConvertRoomModule and
 * AppComponent.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.ConvertRoomModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.ConvertRoomActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ConvertRoomModule.class, dependencies = AppComponent.class)
public interface ConvertRoomComponent {
    /**
     * Fills the activity's injected fields; it must run before they are used.
     */
    void inject(ConvertRoomActivity activity);
}
