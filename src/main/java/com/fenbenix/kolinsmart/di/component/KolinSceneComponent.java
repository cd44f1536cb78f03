/*
 * Dagger component that adds KolinSceneModule's bindings to AppComponent's and injects a
 * SceneFragmentKolin, using activity scope for a fragment target.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.KolinSceneModule;
import com.fenbenix.kolinsmart.mvp.ui.fragment.SceneFragmentKolin;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = KolinSceneModule.class, dependencies = AppComponent.class)
public interface KolinSceneComponent {
    void inject(SceneFragmentKolin fragment);
}
