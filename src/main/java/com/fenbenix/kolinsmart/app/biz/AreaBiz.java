/*
 * Wraps the server's place ("area") endpoints: loading home data, adding, renaming, listing and
 * deleting places. Each method builds a request body that holds an action name and a data object,
 * either as nested maps passed to MyRequestBody.create or through RequestBuilder. It then
 * subscribes to the matching AWApi call and translates the response for the caller. A response
 * whose status equals 1 is passed on as success. Any other status becomes a Throwable whose
 * message joins the server code and message. Transport errors are handed to the caller's onError
 * unchanged.
 */
package com.fenbenix.kolinsmart.app.biz;

import android.content.Context;

import com.fenbenix.kolinsmart.di.module.entity.AreaBean;
import com.fenbenix.kolinsmart.di.module.entity.TotalBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.callbacks.BaseAreaCallback;
import com.fenbenix.kolinsmart.mvp.callbacks.GetAreaListCallback;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class AreaBiz {

    private static String TAG = AreaBiz.class.getSimpleName();

    /**
     * Sends {"action":"LoadHomeData","data":{"flush":"true"}}. The request runs on the RxJava io
     * scheduler and results arrive on the Android main thread. The subscription is not bound to
     * any lifecycle, so it completes even if the screen has gone.
     */
    public static void loadHomeData(Context context, KolinRxJavaObserver<WrapperRspEntity<ArrayList<AreaBean>>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("flush", "true");
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("action", "LoadHomeData");
        requestData.put("data", map);
        AWApi.getAPI().loadHomeData(MyRequestBody.create(requestData))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<ArrayList<AreaBean>>>() {
                    @Override
                    public void onNext(WrapperRspEntity<ArrayList<AreaBean>> poiItem) {
                        // Only status 1 counts as success. For example, status 0 with code 5 and
                        // message "x" reaches callback.onError as "code:5; device:x".
                        if (1 == poiItem.getStatus()) {
                            callback.onNext(poiItem);
                        } else {
                            callback.onError(new Throwable("code:" + poiItem.getCode() + "; device:" + poiItem.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs before the caller is told.
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    /**
     * Sends action "AddPlaceV2" with the title and img values exactly as given. The caller
     * receives the whole wrapper on success.
     */
    public static void addArea(Context context, String title, String image, KolinRxJavaObserver<WrapperRspEntity> callback) {
        RequestBody body = new RequestBuilder("AddPlaceV2")
                .putData("title", title)
                .putData("img", image)
                .build();
        AWApi.getAPI().addPlace(body)
                .compose(RxBus.subOnMain())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity>() {
                    @Override
                    public void onNext(WrapperRspEntity poiItem) {
                        if (1 == poiItem.getStatus()) {
                            callback.onNext(poiItem);
                        } else {
                            callback.onError(new Throwable("code:" + poiItem.getCode() + "; device:" + poiItem.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }


    /**
     * Renames or re-images the place with the given id. It goes through the same addPlace call as
     * addArea; only the action "UpdatePlaceV2" and the added id field in the body differ.
     */
    public static void editPlace(Context context,String name,int id,String image,KolinRxJavaObserver<WrapperRspEntity> callback){
        RequestBody body = new RequestBuilder("UpdatePlaceV2")
                .putData("id", id)
                .putData("title", name)
                .putData("img", image)
                .build();
        AWApi.getAPI().addPlace(body)
                .compose(RxBus.subOnMain())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity>() {
                    @Override
                    public void onNext(WrapperRspEntity poiItem) {
                        if (1 == poiItem.getStatus()) {
                            callback.onNext(poiItem);
                        } else {
                            callback.onError(new Throwable("code:" + poiItem.getCode() + "; device:" + poiItem.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    /**
     * Fetches the place list for an MVP view with action "PlacePageV2" and an empty data part. The
     * subscription is bound to the view's lifecycle before the RxBus.subOnMain() transformer is
     * applied. The isForce flag is not read.
     */
    public static void getAreaList(Context context, boolean isForce, IView view, GetAreaListCallback callback) {
        RequestBody body = new RequestBuilder("PlacePageV2")
                .build();
        AWApi.getAPI().placePage(body)
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .compose(RxBus.subOnMain())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<ArrayList<AreaBean>>>() {
                    @Override
                    public void onNext(WrapperRspEntity<ArrayList<AreaBean>> poiItem) {
                        if (1 == poiItem.getStatus()) {
                            ArrayList<AreaBean> data = poiItem.getData();
                            // A successful reply with no data is turned into an empty list, so
                            // callback.onSuccess never receives null.
                            if (data == null) {
                                callback.onSuccess(new ArrayList<AreaBean>());
                            } else {
                                callback.onSuccess(data);
                            }
                        } else {
                            callback.onError(new Throwable("code:" + poiItem.getCode() + "; device:" + poiItem.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });

    }

    /**
     * Same request as the IView overload, but bound to a Lifecycleable. On success it also
     * publishes the list on RxBus so other subscribers see the refreshed places.
     */
    public static void getAreaList(Context context, boolean isForce, Lifecycleable lifecycleable,GetAreaListCallback callback){
        RequestBody body = new RequestBuilder("PlacePageV2")
                .build();
        AWApi.getAPI().placePage(body)
                .compose(RxLifecycleUtils.bindToLifecycle(lifecycleable))
                .compose(RxBus.subOnMain())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<ArrayList<AreaBean>>>() {
                    @Override
                    public void onNext(WrapperRspEntity<ArrayList<AreaBean>> poiItem) {
                        if (1 == poiItem.getStatus()) {
                            ArrayList<AreaBean> data = poiItem.getData();
                            if (data == null) {
                                callback.onSuccess(new ArrayList<AreaBean>());
                                // This is a separate new empty list from the one given to the
                                // callback, so the two receivers do not share an instance.
                                RxBus.get().send(new ArrayList<AreaBean>());
                            } else {
                                callback.onSuccess(data);
                                RxBus.get().send(data);
                            }
                        } else {
                            callback.onError(new Throwable("code:" + poiItem.getCode() + "; device:" + poiItem.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });

    }

    /**
     * Wraps the single place in a one-element list so deletion shares the batch path.
     */
    public static void deleteArea(Context context, AreaBean data, BaseAreaCallback callback) {
        ArrayList<AreaBean> list = new ArrayList<>();
        list.add(data);
        deleteAreas(context, list, callback);
    }

    /**
     * Deletes all given places in one "DeletePlaceV2" request whose ids field is a comma-separated
     * string. The TotalBean payload of the reply is ignored; the callback only hears success or
     * failure.
     */
    public static void deleteAreas(Context context, ArrayList<AreaBean> data, BaseAreaCallback callback) {
        // An empty list returns at once without any request, and neither onSuccess nor onError is
        // called. A null list throws here.
        if (data.size() < 1) return;
        StringBuilder ids = new StringBuilder();
        for (AreaBean item : data) {
            ids.append(item.getId() + ",");
        }
        // Drops the trailing separator. For example, ids 3 and 7 build "3,7," and this step leaves
        // "3,7". The earlier size check guarantees a comma exists.
        ids = ids.deleteCharAt(ids.lastIndexOf(","));
        RequestBody body = new RequestBuilder("DeletePlaceV2")
                .putData("ids", ids.toString())
                .build();
        AWApi.getAPI().delPlace(body)
                .compose(RxBus.subOnMain())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<TotalBean>>() {
                    @Override
                    public void onNext(WrapperRspEntity<TotalBean> poiItem) {
                        if (1 == poiItem.getStatus()) {
                            callback.onSuccess();
                        } else {
                            callback.onError(new Throwable("code:" + poiItem.getCode() + "; device:" + poiItem.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

}
