/*
 * Retrofit endpoints for remote pairing and IR code storage, each returning an RxJava Observable
 * of a WrapperRspEntity.
 */
package com.fenbenix.kolinsmart.net;

import com.fenbenix.kolinsmart.bean.OnKeyPairResultBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

//远程遥控
public interface RemoteRequestApi {

    /**
     * All four methods post to the same path with the same JSON header and differ only in their
     * declared result type. The operation the server performs therefore has to be carried in the
     * request body.
     */
    @POST("/api/app/device/index.action")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<WrapperRspEntity<OnKeyPairResultBean>> starPair(@Body RequestBody params);

    /**
     * The payload type is Object, so Gson maps whatever comes back into maps, lists and
     * primitives.
     */
    @POST("/api/app/device/index.action")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<WrapperRspEntity<Object>> saveRemote(@Body RequestBody params);

    //ir设备百代码码库查询
    @POST("/api/app/device/index.action")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<WrapperRspEntity<Object>> sendIrDeviceCodeBase(@Body RequestBody params);

    //ir设备客户端发送的通知云端保存IR遥控的码库列表
    @POST("/api/app/device/index.action")
    @Headers("Content-type:application/json;charset=UTF-8")
    Observable<WrapperRspEntity<Object>> AddRemoteControl(@Body RequestBody params);

}
