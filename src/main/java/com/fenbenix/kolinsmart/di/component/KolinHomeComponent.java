/*
 * Dagger component that adds KolinHomeModule's bindings to AppComponent's and injects a
 * HomeFragmentKolin, using activity scope for a fragment target.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.KolinHomeModule;
import com.fenbenix.kolinsmart.mvp.ui.fragment.HomeFragmentKolin;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = KolinHomeModule.class, dependencies = AppComponent.class)
public interface KolinHomeComponent {
    void inject(HomeFragmentKolin fragment);
}
