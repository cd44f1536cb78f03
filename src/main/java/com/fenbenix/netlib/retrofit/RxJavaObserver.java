/*
 * Subscription-tracking observer base identical to KolinRxJavaObserver. onSubscribe stores the
 * handle, dispose cancels it, and both terminal events call dispose, leaving onNext to subclasses.
 */
package com.fenbenix.netlib.retrofit;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxJavaObserver<T> implements Observer<T> {
    private Disposable mDisposable;
    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }
    protected final void dispose() {
        // The isDisposed check makes repeated calls harmless.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        dispose();
    }
    @Override
    public void onComplete() {
        dispose();
    }
}
