/*
 * Dagger component that adds KolinUserModule's bindings to AppComponent's and injects a
 * UserFragmentKolin, using activity scope for a fragment target.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.KolinUserModule;
import com.fenbenix.kolinsmart.mvp.ui.fragment.UserFragmentKolin;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = KolinUserModule.class, dependencies = AppComponent.class)
public interface KolinUserComponent {
    void inject(UserFragmentKolin fragment);
}
