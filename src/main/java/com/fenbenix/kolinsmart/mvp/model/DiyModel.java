/*
 * Builds the two network requests of the DIY remote flow and returns them as RxJava Observables
 * from AWApi: one asks a device to start learning, the other saves a remote. The constructor takes
 * only the repository manager. mGson and mApplication arrive later by field injection and are
 * cleared in onDestroy, but neither request uses them.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.bean.AddRemoteReqBean;
import com.fenbenix.kolinsmart.di.module.entity.DivLearnResultBean;
import com.fenbenix.kolinsmart.di.module.entity.DiySaveResultBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.DiyContract;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class DiyModel extends BaseModel implements DiyContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DiyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<WrapperRspEntity<DivLearnResultBean>> diyLearn(String deviceId) {
        // The body nests the device id under "data" beside an "action" key; for example, deviceId
        // "abc" gives {action: sendDivLearn, data: {deviceId: abc}}.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("deviceId", deviceId);
        Map<String, Object> params = new HashMap<>();
        params.put("action", "sendDivLearn");
        params.put("data", dataMap);

        return AWApi.getAPI().dirLearn(MyRequestBody.create(params));
    }

    /**
     * 保存遥控器
     */
    @Override
    public Observable<WrapperRspEntity<DiySaveResultBean>> saveRemote(AddRemoteReqBean.DataBean data) {
        // Wraps the caller's data in a request object whose action is AddRemoteControl before it
        // is turned into the body.
        AddRemoteReqBean request = new AddRemoteReqBean();
        request.setAction("AddRemoteControl");
        request.setData(data);
        return AWApi.getAPI().saveRemote(MyRequestBody.create(request));
    }
}
