/*
 * Activity-scoped Dagger component that adds LoginModule's bindings to AppComponent's and injects
 * three activities. All three resolve their dependencies from the same module, and each needs its
 * own overload because Dagger picks by static type.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.LoginModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.AboutActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.LoginActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.StartActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(AboutActivity activity);

    void inject(LoginActivity activity);

    void inject(StartActivity activity);
}
