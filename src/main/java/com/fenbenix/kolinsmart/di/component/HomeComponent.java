/*
 * Dagger component that adds HomeModule's bindings to AppComponent's and injects a HomeFragment,
 * using activity scope even though its target is a fragment.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.HomeModule;
import com.fenbenix.kolinsmart.mvp.ui.fragment.HomeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);
}
