/*
 * Activity-scoped Dagger component that adds KolinRegisterModule's bindings to AppComponent's and
 * injects a KolinRegisterActivity; scoped bindings live per component instance.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.KolinRegisterModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinRegisterActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = KolinRegisterModule.class, dependencies = AppComponent.class)
public interface KolinRegisterComponent {
    void inject(KolinRegisterActivity activity);
}
