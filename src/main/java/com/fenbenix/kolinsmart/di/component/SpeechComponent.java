/*
 * Activity-scoped Dagger component that adds SpeechModule's bindings to AppComponent's and injects
 * a SpeechActivity; scoped bindings live per component instance.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.SpeechModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.SpeechActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = SpeechModule.class, dependencies = AppComponent.class)
public interface SpeechComponent {
    void inject(SpeechActivity activity);
}
