/*
 * Dagger component that adds SecurityModule's bindings to AppComponent's and injects a
 * SecurityFragment, using activity scope for a fragment target.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.SecurityModule;
import com.fenbenix.kolinsmart.mvp.ui.fragment.SecurityFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SecurityModule.class, dependencies = AppComponent.class)
public interface SecurityComponent {
    void inject(SecurityFragment fragment);
}
