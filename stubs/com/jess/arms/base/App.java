/*
 * Part of the stand-in for MVPArms (no registry serves it): the app's Application implements
 * this, and the base activities and fragments take their AppComponent from it.
 */
package com.jess.arms.base;

import android.support.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

public interface App {
    @NonNull
    AppComponent getAppComponent();
}
