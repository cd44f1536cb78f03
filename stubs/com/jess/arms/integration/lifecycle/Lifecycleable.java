/*
 * Stand-in for com.jess.arms.integration.lifecycle.Lifecycleable (MVPArms), which no registry
 * serves: something whose lifecycle events can be observed, so RxLifecycleUtils can end a stream
 * with it. BaseActivity feeds ActivityEvents, BaseFragment FragmentEvents.
 */
package com.jess.arms.integration.lifecycle;

import android.support.annotation.NonNull;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    @NonNull
    Subject<E> provideLifecycleSubject();
}
