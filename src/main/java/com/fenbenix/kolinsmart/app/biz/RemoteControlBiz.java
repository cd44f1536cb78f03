/*
 * Sends infrared remote-control commands and manages remote records on the server: deleting,
 * creating or editing, reading key details and starting a learning session. Request bodies are
 * either nested maps passed to MyRequestBody.create or built with RequestBuilder. Most methods go
 * through AWApi.getAPI().sendOrder. The public sendOrder(cid, key) returns an unsubscribed
 * Observable, and three overloads subscribe to it. Two of those overloads bind the subscription to
 * a view or Lifecycleable and report failures as toasts; the third reports them through a
 * callback. Methods differ in whether they check the status field or pass the raw response
 * straight to the caller.
 */
package com.fenbenix.kolinsmart.app.biz;

import android.content.Context;
import android.util.Log;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.di.module.entity.DivLearnResultBean;
import com.fenbenix.kolinsmart.di.module.entity.RemoteKeyDetailResultBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.callbacks.BaseAreaCallback;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class RemoteControlBiz {
    private static final String TAG = "RemoteControlBiz";

    /**
     * Sends "DelRemoteControl" with the remote id under the capitalised key "Ids". That may be one
     * id or a list the caller has already joined.
     */
    public static void deleteRemoteControl(Context context, String remoteId, KolinRxJavaObserver<WrapperRspEntity<Object>> callback) {
        Map<String, String> data = new HashMap<>();
        data.put("Ids", remoteId);
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("action", "DelRemoteControl");
        requestData.put("data", data);
        AWApi.getAPI().sendOrder(MyRequestBody.create(requestData))
                .compose(RxBus.subOnMain())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> poiItem) {
                        if (1 == poiItem.getStatus()) {
                            // On success an AWEvent.UpdateData is posted on RxBus before the
                            // caller's onNext, so bus listeners can reload remote data.
                            RxBus.get().send(new AWEvent.UpdateData());
                            callback.onNext(poiItem);
                        } else {
                            callback.onError(new Throwable("code:" + poiItem.getCode() + "; device:" + poiItem.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Forwards the raw error. No status or localised message is added here.
                        callback.onError(e);
                    }
                });
    }

    /**
     * 编辑/添加遥控器
     * @param context
     * @param remoteControlId
     * @param placeId
     * @param deviceId
     * @param deviceName
     * @param categoryId
     * @param brandId
     * @param callback
     */
    public static void editRemoteControl(Context context, String remoteControlId, int placeId, String deviceId, String deviceName
            , int categoryId,int brandId, KolinRxJavaObserver<WrapperRspEntity<Object>> callback) {
        // The item fields map as follows: categoryId to "type", brandId to "model", deviceName to
        // "title". "img" is always sent empty.
        Map<String, Object> itemData = new HashMap<>();
        itemData.put("type", categoryId);
        itemData.put("model", brandId);
        itemData.put("title", deviceName);
        itemData.put("img", "");
        itemData.put("place_id", placeId);
        itemData.put("device_id", deviceId);

        Map<String, Object> data = new HashMap<>();
        data.put("id",remoteControlId);
        data.put("Item", itemData);

        Map<String, Object> requestData = new HashMap<>();
        requestData.put("action","EditRemoteControl");
        requestData.put("data",data);

        AWApi.getAPI().sendOrder(MyRequestBody.create(requestData))
                .compose(RxBus.subOnMain())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> poiItem) {
                        if (1 == poiItem.getStatus()) {
                            callback.onNext(poiItem);
                        } else {
                            // A rejected edit surfaces only the server's message text, without the
                            // code.
                            callback.onError(new Throwable(poiItem.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport failure is replaced by the localised net_error string, so
                        // the original exception is not passed on.
                        callback.onError(new Throwable(AppContext.getContext().getResources().getString(R.string.net_error)));
                    }
                });
    }

    /**
     * Same payload as the other editRemoteControl, plus key_list. The caller's observer is
     * subscribed directly, so it receives every response whatever its status and must check
     * getStatus itself. The chain is bound to the Lifecycleable before results move to the main
     * thread.
     */
    public static void editRemoteControl(Context context, String remoteControlId, int placeId, Lifecycleable lifecycleable,String deviceId,String deviceName
            , int categoryId,int brandId, List<RemoteKeyDetailResultBean.KeyListBean> keyList, KolinRxJavaObserver<WrapperRspEntity<Object>> callback){
        Map<String, Object> itemData = new HashMap<>();
        itemData.put("type", categoryId);
        itemData.put("model", brandId);
        itemData.put("title", deviceName);
        itemData.put("img", "");
        itemData.put("place_id", placeId);
        itemData.put("device_id", deviceId);
        // key_list is left out entirely when the list is null or empty, rather than sent as an
        // empty array.
        if (keyList != null && keyList.size() > 0){
            itemData.put("key_list",keyList);
        }

        Map<String, Object> data = new HashMap<>();
        data.put("id",remoteControlId);
        data.put("Item", itemData);

        Map<String, Object> requestData = new HashMap<>();
        requestData.put("action","EditRemoteControl");
        requestData.put("data",data);

        AWApi.getAPI().sendOrder(MyRequestBody.create(requestData))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(lifecycleable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Fire-and-forget key press bound to an MVP view's lifecycle. Success is only logged. A
     * rejected status shows the server message as a toast, and a transport error shows the generic
     * operation_fail text.
     */
    public static void sendOrder(Context context, String cid, String key, IView view) {
        sendOrder(cid, key)
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> poiItem) {
                        if (1 == poiItem.getStatus()) {
                            Log.e("TAG", "发送遥控指令成功");
                        } else {
                            ToastUtill.showToast(context, poiItem.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtill.showToast(context, AppContext.getContext().getResources().getString(R.string.operation_fail));
                    }
                });
    }

    /**
     * Builds a "sendOrder" request carrying the remote id (cid) and the key. It returns the
     * Observable with RxBus.subOnMain() applied but not subscribed; the callers here subscribe to
     * it.
     */
    public static Observable<WrapperRspEntity<Object>> sendOrder(String cid, String key) {
        RequestBody body = new RequestBuilder("sendOrder")
                .putData("cid", cid)
                .putData("key", key)
                .build();
        return AWApi.getAPI().sendOrder(body)
                .compose(RxBus.subOnMain());
    }

    /**
     * Same behaviour as the IView overload, bound to a Lifecycleable instead.
     */
    public static void sendOrder(Context context, String cid, String key, Lifecycleable lifecycleable) {
        sendOrder(cid, key)
                .compose(RxLifecycleUtils.bindToLifecycle(lifecycleable))
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> poiItem) {
                        if (1 == poiItem.getStatus()) {
                            Log.e("TAG", "发送遥控指令成功");
                        } else {
                            ToastUtill.showToast(context, poiItem.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtill.showToast(context, AppContext.getContext().getResources().getString(R.string.operation_fail));
                    }
                });
    }

    /**
     * Callback variant with no lifecycle binding. A non-1 status reaches onError as a Throwable
     * with no message, so the caller cannot tell the server's reason from it.
     */
    public static void sendOrderBack(Context context, String cid, String key, BaseAreaCallback callback) {
        sendOrder(cid, key).subscribe(new KolinRxJavaObserver<WrapperRspEntity<Object>>() {
            @Override
            public void onNext(WrapperRspEntity<Object> poiItem) {
                if (1 == poiItem.getStatus()) {
                    callback.onSuccess();
                } else {
                    callback.onError(new Throwable());
                }

            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Requests "GetRemoteControl" for one remote. The caller's observer receives the raw wrapped
     * result, with no status check done here.
     */
    public static void getRemoteKeyDetail(Context context, String remoteControlId, KolinRxJavaObserver<WrapperRspEntity<RemoteKeyDetailResultBean>> callback){
        Map<String,String> data = new HashMap<>();
        data.put("id",remoteControlId);
        Map<String,Object> requestData = new HashMap<>();
        requestData.put("action","GetRemoteControl");
        requestData.put("data",data);
        AWApi.getAPI().getRemoteKeyDetail(MyRequestBody.create(requestData))
                .compose(RxBus.subOnMain())
                .subscribe(callback);
    }

    /**
     * Starts a custom learning session ("sendDivLearn"), sending the given imei under the key
     * "deviceId". It returns the Observable for the caller to subscribe.
     */
    public static Observable<WrapperRspEntity<DivLearnResultBean>> diyLearn(String imei){
        Map<String,String> data = new HashMap<>();
        data.put("deviceId",imei);
        Map<String,Object> requestData = new HashMap<>();
        requestData.put("action","sendDivLearn");
        requestData.put("data",data);
        return AWApi.getAPI().dirLearn(MyRequestBody.create(requestData))
                .compose(RxBus.subOnMain());
    }

}
