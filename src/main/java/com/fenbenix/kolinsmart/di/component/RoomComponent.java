/*
 * Activity-scoped Dagger component that adds RoomModule's bindings to AppComponent's. It injects
 * both an activity and a fragment, so both resolve the same module's bindings, and each needs its
 * own overload.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.RoomModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinControlDeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.fragment.RoomFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = RoomModule.class, dependencies = AppComponent.class)
public interface RoomComponent {
    void inject(KolinControlDeviceActivity activity);

    void inject(RoomFragment fragment);
}
