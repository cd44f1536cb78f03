/*
 * Activity-scoped Dagger component that adds KolinCoffeeSettingsModule's bindings to
 * AppComponent's and injects two activities. Dagger picks the overload by static type, so each
 * activity has its own method.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.KolinCoffeeSettingsModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinDeviceSettingsActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinRoomDeviceInfoActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = KolinCoffeeSettingsModule.class, dependencies = AppComponent.class)
public interface KolinCoffeeSettingsComponent {
    void inject(KolinDeviceSettingsActivity activity);

    void inject(KolinRoomDeviceInfoActivity activity);
}
