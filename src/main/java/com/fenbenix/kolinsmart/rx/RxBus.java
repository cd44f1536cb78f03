/*
 * Provides a process-wide event bus with two independent channels: a serialized PublishRelay read
 * as Observables and a serialized PublishProcessor read as Flowables. Senders push any object into
 * one channel, and subscribers filter it by class with ofType, then pick the callback thread
 * through the observer helpers or doSubscribe. addSubscription and unSubscribe keep a map from an
 * owner object's identity to a CompositeDisposable, so an owner can drop all of its subscriptions
 * in one call.
 */
package com.fenbenix.kolinsmart.rx;

import android.util.Log;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RxBus {
    /**
     * volatile makes the double-checked locking in get publish a fully built instance to other
     * threads.
     */
    private static volatile RxBus instance;
    private final static String TAG = "RxBus";
    /**
     * A relay accepts values but has no onError or onComplete, so no sender can terminate this
     * channel.
     */
    private Relay<Object> bus = null;
    private final FlowableProcessor<Object> mBus;
    private HashMap<String, CompositeDisposable> mSubscriptionMap;

    public RxBus() {
        // toSerialized lets send and sendFlowable be called from several threads at once; both
        // publish types deliver only to current subscribers, so events sent before subscribing are
        // lost.
        bus = PublishRelay.create().toSerialized();
        mBus = PublishProcessor.create().toSerialized();
    }

    public static RxBus get() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    //存入map 集合中，用于取消订阅用
    public void addSubscription(Object o, Disposable subscription) {
        if (mSubscriptionMap == null) {
            mSubscriptionMap = new HashMap<>();
        }
        // The key is class name plus identity hash, e.g. com.example.Foo@1b6d3586, so two equal
        // but distinct owners get separate entries.
        String key = o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
        Log.v(TAG, "addSubscription: " + key);
        if (mSubscriptionMap.get(key) != null) {
            mSubscriptionMap.get(key).add(subscription);
        } else {
            //一次性容器,可以持有多个并提供 添加和移除。
            CompositeDisposable disposables = new CompositeDisposable();
            disposables.add(subscription);
            mSubscriptionMap.put(key, disposables);
        }
    }

    //注册的地方需要调用
    public void unSubscribe(Object o) {
        if (mSubscriptionMap == null) {
            return;
        }
        String key = o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
        Log.v(TAG, "unSubscribe: " + key);
        if (!mSubscriptionMap.containsKey(key)) {
            return;
        }
        if (mSubscriptionMap.get(key) != null) {
            // clear disposes every subscription in the container, and remove then drops the owner
            // so a later addSubscription starts a fresh container.
            mSubscriptionMap.get(key).clear();
        }

        mSubscriptionMap.remove(key);
    }

    public void send(Object o) {
        bus.accept(o);
    }

    public void sendFlowable(Object o) {
        mBus.onNext(o);
    }


    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType keeps only events that are instances of eventType, subclasses included, and casts
        // them.
        return bus.ofType(eventType);
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }

    /**
     * Reports only on the relay channel, not on the Flowable one.
     */
    public boolean hasObservers() {
        return bus.hasObservers();
    }

    public <T> Disposable observerOnMain(Class<T> eventType, Consumer<T> consumer) {
        return toObservable(eventType).compose(subOnMain()).subscribe(consumer);
    }

    public <T> Disposable observerOnMain(Class<T> eventType, Consumer<T> consumer, Consumer<? super Throwable> error) {
        return toObservable(eventType).compose(subOnMain()).subscribe(consumer, error);
    }

    public <T> Disposable observerOnIO(Class<T> eventType, Consumer<T> consumer) {
        return toObservable(eventType).compose(subOnIO()).subscribe(consumer);
    }

    public <T> Disposable observerOnIO(Class<T> eventType, Consumer<T> consumer, Consumer<? super Throwable> error) {
        return toObservable(eventType).compose(subOnIO()).subscribe(consumer, error);
    }


    //在主线程回调
    public static <T> ObservableTransformer<T, T> subOnMain() {
        // Subscription and disposal happen on the io scheduler, and items are delivered on the
        // Android main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    //在子线程回调
    public static <T> ObservableTransformer<T, T> subOnIO() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    //订阅
    public <T> Disposable doSubscribe(Class<T> eventType, Consumer<T> next, Consumer<Throwable> error) {
        // onBackpressureBuffer holds every event that a slow main-thread subscriber has not yet
        // taken, with no size limit.
        return toFlowable(eventType)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next, error);
    }
}
