/*
 * Activity-scoped Dagger component that adds DiyModule's bindings to AppComponent's and injects a
 * DiyActivity; scoped bindings live as long as one component instance.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.DiyModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.DiyActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = DiyModule.class, dependencies = AppComponent.class)
public interface DiyComponent {
    void inject(DiyActivity activity);
}
