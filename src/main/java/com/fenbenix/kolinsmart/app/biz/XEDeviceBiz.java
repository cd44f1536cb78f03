/*
 * Builds device-list and device-status requests, sends them through AWApi with RxJava on the io
 * scheduler, and delivers results on the main thread. Each method wraps the caller's observer in
 * its own KolinRxJavaObserver. That wrapper turns a response status other than 1 into onError and
 * otherwise forwards the whole response wrapper unchanged. The overloads that take a Lifecycleable
 * bind the stream to it through RxLifecycleUtils. The status calls replace a transport error with
 * the localized net_error string, while the list calls pass the original throwable on.
 */
package com.fenbenix.kolinsmart.app.biz;

import android.content.Context;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.bean.Page;
import com.fenbenix.kolinsmart.di.module.entity.TotalBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperReqEntity;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.entity.XEDeviceListRsp;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class XEDeviceBiz {

    /**
     * Requests the device page with a fixed PlaceID of "-1"; the context argument is not read.
     */
    public static void getAllXEDevice(Context context, KolinRxJavaObserver<WrapperRspEntity<XEDeviceListRsp>> rxJavaObserver) {
        WrapperReqEntity requestEntity = new WrapperReqEntity();
        // The body is a WrapperReqEntity with action "DevicePage" and a data map holding PlaceID
        // and a page object.
        requestEntity.setAction("DevicePage");
        Map map = new HashMap();
        map.put("PlaceID", "-1");
        Page page = new Page();
        // Only page 1 is asked for, with a max of 200, so any entries past that are never
        // requested by this call.
        page.setMax(200);
        page.setPage_no(1);
        map.put("page", page);
        requestEntity.setData(map);
        AWApi.getAPI()
                .queryAllXEDevice(MyRequestBody.create(requestEntity))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<XEDeviceListRsp>>() {
                    @Override
                    public void onNext(WrapperRspEntity<XEDeviceListRsp> responselistEntity) {
                        // Only status 1 counts as success; any other value becomes an error whose
                        // message joins the server code and msg.
                        if (responselistEntity.getStatus() != 1) {
                            rxJavaObserver.onError(new Throwable("code:" + responselistEntity.getCode() + "; device:" + responselistEntity.getMsg()));
                            return;
                        }
                        // Both branches forward the same response, so a null data or null list
                        // still reaches the caller's onNext and must be checked there.
                        if (responselistEntity.getData() != null && responselistEntity.getData().getList() != null) {
                            rxJavaObserver.onNext(responselistEntity);
                        } else {
                            rxJavaObserver.onNext(responselistEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's own error handling runs first, then the caller
                        // receives the original throwable.
                        super.onError(e);
                        rxJavaObserver.onError(e);
                    }
                });
    }

    /**
     * Same request as getAllXEDevice but for the caller's placeId, and bound to the given
     * lifecycle.
     */
    public static void getXEDevice(Context context, String placeId, Lifecycleable lifecycleable, KolinRxJavaObserver<WrapperRspEntity<XEDeviceListRsp>> rxJavaObserver) {
        WrapperReqEntity requestEntity = new WrapperReqEntity();
        requestEntity.setAction("DevicePage");
        Map map = new HashMap();
        map.put("PlaceID", placeId);
        Page page = new Page();
        page.setMax(200);
        page.setPage_no(1);
        map.put("page", page);
        requestEntity.setData(map);
        AWApi.getAPI()
                .queryAllXEDevice(MyRequestBody.create(requestEntity))
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(lifecycleable))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<XEDeviceListRsp>>() {
                    @Override
                    public void onNext(WrapperRspEntity<XEDeviceListRsp> responselistEntity) {
                        if (responselistEntity.getStatus() != 1) {
                            rxJavaObserver.onError(new Throwable("code:" + responselistEntity.getCode() + "; device:" + responselistEntity.getMsg()));
                        } else {
                            rxJavaObserver.onNext(responselistEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rxJavaObserver.onError(e);
                    }
                });
    }

    public static void getXEDeviceState(Context context, String deviceId, KolinRxJavaObserver<WrapperRspEntity<TotalBean>> callback) {
        // The request is a plain map rather than a WrapperReqEntity, carrying the same action/data
        // pair with data holding only deviceId.
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", deviceId);
        Map requestEntity = new HashMap<>();
        requestEntity.put("action", "GetDeviceStatus");
        requestEntity.put("data", map);
        AWApi.getAPI()
                .GetDeviceStatus(MyRequestBody.create(requestEntity))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<TotalBean>>() {
                    @Override
                    public void onNext(WrapperRspEntity<TotalBean> responselistEntity) {
                        if (responselistEntity.getStatus() != 1) {
                            // A failed status is reported with the server msg alone; the code is
                            // not included, unlike the list calls.
                            callback.onError(new Throwable(responselistEntity.getMsg()));
                        } else {
                            callback.onNext(responselistEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The original throwable is dropped, and the caller gets only the
                        // net_error text, read through AppContext rather than the passed context.
                        callback.onError(new Throwable(AppContext.getContext().getResources().getString(R.string.net_error)));
                    }
                });
    }

    /**
     * Same status query as the overload above, with the stream also bound to the given
     * Lifecycleable.
     */
    public static void getXEDeviceState(Context context, String deviceId, Lifecycleable lifecycleable, KolinRxJavaObserver<WrapperRspEntity<TotalBean>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("deviceId", deviceId);
        Map requestEntity = new HashMap<>();
        requestEntity.put("action", "GetDeviceStatus");
        requestEntity.put("data", map);
        AWApi.getAPI()
                .GetDeviceStatus(MyRequestBody.create(requestEntity))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(lifecycleable))
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<TotalBean>>() {
                    @Override
                    public void onNext(WrapperRspEntity<TotalBean> responselistEntity) {
                        if (responselistEntity.getStatus() != 1) {
                            callback.onError(new Throwable(responselistEntity.getMsg()));
                        } else {
                            callback.onNext(responselistEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(new Throwable(AppContext.getContext().getResources().getString(R.string.net_error)));
                    }
                });
    }
}
