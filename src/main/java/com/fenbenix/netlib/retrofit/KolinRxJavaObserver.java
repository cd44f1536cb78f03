/*
 * RxJava 2 observer base that stores its subscription handle, so subclasses can cancel early
 * through dispose; the handle is also disposed on error or completion, and subclasses supply only
 * onNext.
 */
package com.fenbenix.netlib.retrofit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @description :Rxjava2 Observer
 */
public abstract class KolinRxJavaObserver<T> implements Observer<T> {
    private Disposable mDisposable;
    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }
    protected final void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        // A subclass that overrides onError or onComplete must call super to keep this disposal.
        dispose();
    }
    @Override
    public void onComplete() {
        dispose();
    }
}
