/*
 * Builds a "checkIrCode" request that tests one key code against a device type ("type"), model
 * ("model") and device ("deviceId"). It returns the composed Observable without subscribing, so
 * the caller sends it and checks the response status.
 */
package com.fenbenix.kolinsmart.app.biz;

import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RemoteKeyTestBiz {

    public static Observable<WrapperRspEntity<Object>> testRemoteKey(String keyCode,String categoryId,String brandId,String deviceId){
        Map<String,String> data = new HashMap<>();
        data.put("key",keyCode);
        data.put("type",categoryId);
        data.put("model",brandId);
        data.put("deviceId",deviceId);
        Map<String,Object> requestData = new HashMap<>();
        requestData.put("action","checkIrCode");
        requestData.put("data",data);
        return AWApi.getAPI().sendIrDeviceCodeBase(MyRequestBody.create(requestData))
                .compose(RxGenericHelper.subIoObMain());
    }
}
