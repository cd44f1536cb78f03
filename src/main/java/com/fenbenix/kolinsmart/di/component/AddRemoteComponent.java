/*
 * Activity-scoped Dagger component that builds AddRemoteActivity's dependencies from
 * AddRemoteModule and the app-wide AppComponent.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.AddRemoteModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = AddRemoteModule.class, dependencies = AppComponent.class)
public interface AddRemoteComponent {
    /**
     * DaggerAddRemoteComponent implements this by handing the activity its presenter.
     */
    void inject(AddRemoteActivity activity);
}
