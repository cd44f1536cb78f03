/*
 * Activity-scoped Dagger component that adds KolinRemoteModule's bindings to AppComponent's and
 * injects a KolinRemoteActivity; scoped bindings live per component instance.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.KolinRemoteModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinRemoteActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = KolinRemoteModule.class, dependencies = AppComponent.class)
public interface KolinRemoteComponent {
    void inject(KolinRemoteActivity activity);
}
