/*
 * Activity-scoped Dagger component that adds GetBackPSWModule's bindings to AppComponent's and
 * serves eight unrelated activities through one interface.
 */
package com.fenbenix.kolinsmart.di.component;

import com.fenbenix.kolinsmart.di.module.GetBackPSWModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.EditUserActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.GetBackPWTwoActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.KolinFeedbackActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.ModifyPwActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.A1SelectActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.ConnectA1_1_DeviceActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.ConnectTipsActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.KolinConnectSelectActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

/**
 * Dagger chooses the inject overload by the argument's static type, so each activity class needs
 * its own method here. A subclass passed to a supertype's method would get only the supertype's
 * fields injected. Every listed activity resolves its dependencies from the same module's
 * bindings, so a new activity added here must need nothing beyond what GetBackPSWModule and
 * AppComponent supply.
 */
@ActivityScope
@Component(modules = GetBackPSWModule.class, dependencies = AppComponent.class)
public interface GetBackPSWComponent {
    void inject(EditUserActivity activity);

    void inject(GetBackPWTwoActivity activity);

    void inject(KolinFeedbackActivity activity);

    void inject(ModifyPwActivity activity);

    void inject(A1SelectActivity activity);

    void inject(ConnectA1_1_DeviceActivity activity);

    void inject(ConnectTipsActivity activity);

    void inject(KolinConnectSelectActivity activity);
}
