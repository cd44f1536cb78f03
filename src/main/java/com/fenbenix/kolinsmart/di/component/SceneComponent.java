/*
 * Dagger component that adds SceneModule's bindings to AppComponent's and injects a SceneFragment,
 * using activity scope for a fragment target.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.SceneModule;
import com.fenbenix.kolinsmart.mvp.ui.fragment.SceneFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SceneModule.class, dependencies = AppComponent.class)
public interface SceneComponent {
    void inject(SceneFragment fragment);
}
