/*
 * Provides reusable transformers that run subscription work on the I/O pool and deliver results on
 * the Android main thread.
 */
package com.fenbenix.netlib.retrofit.utils;

import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 在 io 线程订阅，在主线程观察
 */
public class RxGenericHelper {

    public static <T> ObservableTransformer<T, T> subIoObMain() {
        // Apply it with compose. subscribeOn moves the source wherever it appears, while observeOn
        // affects only the operators after it, so main-thread work must come after compose.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> FlowableTransformer<T, T> flowableSubIoObMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
