/*
 * Sends the same two requests as DiyModel, learning on a device and saving a remote, through
 * AWApi. It is a plain class with no base class, no constructor arguments and no teardown, so it
 * can be created with new.
 */
package com.fenbenix.kolinsmart.mvp.model;

import com.fenbenix.kolinsmart.bean.AddRemoteReqBean;
import com.fenbenix.kolinsmart.di.module.entity.DivLearnResultBean;
import com.fenbenix.kolinsmart.di.module.entity.DiySaveResultBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.EasyDiyCommonContract;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.netlib.retrofit.MyRequestBody;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class EasyDiyCommonModel implements EasyDiyCommonContract.Model {
    @Override
    public Observable<WrapperRspEntity<DivLearnResultBean>> diyLearn(String deviceId) {
        // Body shape: action sendDivLearn, with the device id nested under data.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("deviceId", deviceId);
        Map<String, Object> params = new HashMap<>();
        params.put("action", "sendDivLearn");
        params.put("data", dataMap);

        return AWApi.getAPI().dirLearn(MyRequestBody.create(params));
    }

    @Override
    public Observable<WrapperRspEntity<DiySaveResultBean>> saveRemote(AddRemoteReqBean.DataBean data) {
        // The caller fills the data; only the AddRemoteControl action is added here.
        AddRemoteReqBean request = new AddRemoteReqBean();
        request.setAction("AddRemoteControl");
        request.setData(data);
        return AWApi.getAPI().saveRemote(MyRequestBody.create(request));
    }
}
