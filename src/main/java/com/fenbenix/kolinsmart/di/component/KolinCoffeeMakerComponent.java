/*
 * Activity-scoped Dagger component that adds KolinCoffeeMakerModule's bindings to AppComponent's
 * and injects a KolinCoffeeMakerActivity; scoped bindings live per component instance.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.KolinCoffeeMakerModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.KolinCoffeeMakerActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = KolinCoffeeMakerModule.class, dependencies = AppComponent.class)
public interface KolinCoffeeMakerComponent {
    void inject(KolinCoffeeMakerActivity activity);
}
