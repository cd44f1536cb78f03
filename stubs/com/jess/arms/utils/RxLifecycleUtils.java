/*
 * Stand-in for com.jess.arms.utils.RxLifecycleUtils (MVPArms), which no registry serves: ends a
 * stream with the activity or fragment it is bound to, using the served rxlifecycle-android.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /** The view must be a Lifecycleable (a BaseActivity or BaseFragment). */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        if (view instanceof Lifecycleable) {
            return bindToLifecycle((Lifecycleable) view);
        }
        throw new IllegalArgumentException("view isn't Lifecycleable");
    }

    /** Ends the stream at the event that mirrors the latest one (CREATE → DESTROY, RESUME → PAUSE, ...). */
    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Lifecycleable lifecycleable) {
        Observable<?> subject = lifecycleable.provideLifecycleSubject();
        if (lifecycleable instanceof Activity) {
            return RxLifecycleAndroid.bindActivity((Observable<ActivityEvent>) subject);
        }
        if (lifecycleable instanceof Fragment) {
            return RxLifecycleAndroid.bindFragment((Observable<FragmentEvent>) subject);
        }
        throw new IllegalArgumentException("Lifecycleable is neither an Activity nor a Fragment");
    }
}
