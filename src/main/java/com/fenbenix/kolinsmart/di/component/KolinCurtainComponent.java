/*
 * Activity-scoped Dagger component that adds KolinCurtainModule's bindings to AppComponent's and
 * injects the curtain and curtain-timers activities. Each component instance keeps its own scoped
 * bindings.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.KolinCurtainModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.KolinCurtainActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.KolinCurtainTimersActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = KolinCurtainModule.class, dependencies = AppComponent.class)
public interface KolinCurtainComponent {
    void inject(KolinCurtainActivity activity);

    void inject(KolinCurtainTimersActivity activity);
}
