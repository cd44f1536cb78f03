/*
 * Dagger component for UserFragment that depends on AppComponent and UserModule;
 * DaggerUserComponent implements it, and its Builder requires both before build().
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.UserModule;
import com.fenbenix.kolinsmart.mvp.ui.fragment.UserFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = UserModule.class, dependencies = AppComponent.class)
public interface UserComponent {
    void inject(UserFragment fragment);
}
