/*
 * Creates scenes, updates them, and switches a scene task's status on the server. Each call runs
 * on the RxJava io scheduler, delivers on the Android main thread and reports to a caller-supplied
 * observer. Create and update use a typed WrapperReqEntity with the scene wrapped as "item", and
 * update also sends the id as a string. Status changes use plain maps. updateScene and
 * UpdateSceneTaskStatus turn any status other than 1 into an error. addScene passes every reply
 * through unchecked.
 */
package com.fenbenix.kolinsmart.app.biz;

import android.content.Context;

import com.fenbenix.kolinsmart.bean.SceneBean;
import com.fenbenix.kolinsmart.bean.SceneDataBean;
import com.fenbenix.kolinsmart.bean.SceneIDDataBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperReqEntity;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.MyRequestBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SceneBiz {

    /**
     * Sends "AddBatScene" with the scene wrapped in a SceneDataBean.
     */
    public static void addScene(Context context, SceneBean scene,KolinRxJavaObserver<WrapperRspEntity<Object>> callback){
        WrapperReqEntity<SceneDataBean> requestData = new WrapperReqEntity<>();
        requestData.setAction("AddBatScene");
        SceneDataBean dataBean = new SceneDataBean();
        dataBean.setItem(scene);
        requestData.setData(dataBean);
        AWApi.getAPI().addScene(MyRequestBody.create(requestData))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> objectWrapperRspEntity) {
                        // No status check: a rejected add still arrives at onNext, so the caller
                        // must read getStatus.
                        callback.onNext(objectWrapperRspEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    public static void updateScene(Context context,SceneBean scene,KolinRxJavaObserver<WrapperRspEntity<Object>> callback){
        WrapperReqEntity<SceneIDDataBean> requestData = new WrapperReqEntity<>();
        requestData.setAction("UpdateBatScene");
        SceneIDDataBean data = new SceneIDDataBean();
        // The id is sent as a string; for example, id 12 becomes "12".
        data.setId(scene.getId()+"");
        data.setItem(scene);
        requestData.setData(data);
        AWApi.getAPI().updateScene(MyRequestBody.create(requestData))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> wrapperRspEntity) {
                        if (1 == wrapperRspEntity.getStatus()) {
                            callback.onNext(wrapperRspEntity);
                        } else {
                            callback.onError(new Throwable("code:" + wrapperRspEntity.getCode() + "; device:" + wrapperRspEntity.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    /** 变更定时任务状态 */
    public static void UpdateSceneTaskStatus(Context context,String id,String isActive,KolinRxJavaObserver<WrapperRspEntity<Object>> callback){
        Map<String,String> data = new HashMap<>();
        data.put("id",id);
        data.put("status",isActive);
        Map<String,Object> requestData = new HashMap<>();
        requestData.put("action","UpdateSceneTaskStatus");
        requestData.put("data",data);

        // Goes through the updateScene call; the action name "UpdateSceneTaskStatus" selects the
        // operation. The isActive value is sent unchanged as "status".
        AWApi.getAPI().updateScene(MyRequestBody.create(requestData))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<Object>>() {
                    @Override
                    public void onNext(WrapperRspEntity<Object> wrapperRspEntity) {
                        if (1 == wrapperRspEntity.getStatus()) {
                            callback.onNext(wrapperRspEntity);
                        } else {
                            callback.onError(new Throwable("code:" + wrapperRspEntity.getCode() + "; device:" + wrapperRspEntity.getMsg()));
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
