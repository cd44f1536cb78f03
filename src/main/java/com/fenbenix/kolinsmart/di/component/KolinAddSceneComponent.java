/*
 * Activity-scoped Dagger component that adds KolinAddSceneModule's bindings to AppComponent's and
 * injects a KolinAddSceneActivity; scoped bindings live per component instance.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.KolinAddSceneModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinAddSceneActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = KolinAddSceneModule.class, dependencies = AppComponent.class)
public interface KolinAddSceneComponent {
    void inject(KolinAddSceneActivity activity);
}
