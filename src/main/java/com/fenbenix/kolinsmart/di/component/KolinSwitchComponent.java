/*
 * Activity-scoped Dagger component that adds KolinSwitchModule's bindings to AppComponent's and
 * injects the switch and switch-timers activities. Each component instance keeps its own scoped
 * bindings.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.KolinSwitchModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.KolinSwitchActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolinswitchs.KolinSwitchTimersActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = KolinSwitchModule.class, dependencies = AppComponent.class)
public interface KolinSwitchComponent {
    void inject(KolinSwitchActivity activity);

    void inject(KolinSwitchTimersActivity activity);
}
