/*
 * Activity-scoped model that turns infrared-remote actions into server requests and returns them
 * as Observables for the caller to subscribe to. Each method wraps its arguments under a fixed
 * action name with a data payload, converts that into a request body, and sends it through the
 * static AWApi service rather than through the repository manager. Gson and Application arrive by
 * field injection after construction and are cleared in onDestroy.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.bean.AddRemoteReqBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectBrandContract;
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
public class AddRemoteSelectBrandModel extends BaseModel implements AddRemoteSelectBrandContract.Model {
    /**
     * Field-injected rather than constructor-injected, so these stay null until the members
     * injector or factory writes them after the constructor returns.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddRemoteSelectBrandModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<WrapperRspEntity<Object>> testPower(String deviceId, String code) {
        // Payload is deviceId and code nested under action sendIrCode; for example, deviceId d1
        // and code abc give action sendIrCode with data holding deviceId d1 and code abc.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("deviceId", deviceId);
        dataMap.put("code", code);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "sendIrCode");
        paramsMap.put("data", dataMap);
        return AWApi.getAPI().sendIrDeviceCodeBase(MyRequestBody.create(paramsMap));
    }

    @Override
    public Observable<WrapperRspEntity<Object>> testRemoteKey(String key, String type, String model, String deviceId) {
        // Same envelope as testPower but with action checkIrCode and four data fields; both
        // requests go through sendIrDeviceCodeBase and differ only in the action name and the data
        // fields.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("key", key);
        dataMap.put("type", type);
        dataMap.put("model", model);
        dataMap.put("deviceId", deviceId);

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("action", "checkIrCode");
        paramsMap.put("data", dataMap);
        return AWApi.getAPI().sendIrDeviceCodeBase(MyRequestBody.create(paramsMap));
    }

    @Override
    public Observable<WrapperRspEntity<Object>> saveRemote(AddRemoteReqBean.DataBean data) {
        // Uses a typed request bean instead of maps, with action AddRemoteControl, and a separate
        // saveRemoteObj call.
        AddRemoteReqBean req = new AddRemoteReqBean();
        req.setAction("AddRemoteControl");
        req.setData(data);

        return AWApi.getAPI().saveRemoteObj(MyRequestBody.create(req));
    }
}
