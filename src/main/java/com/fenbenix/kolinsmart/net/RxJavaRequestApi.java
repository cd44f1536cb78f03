/*
 * Declares the app's HTTP API as a Retrofit interface in which every call POSTs a JSON RequestBody
 * and returns an RxJava Observable of the parsed reply. Most calls share the same device path, so
 * the same URL serves many operations and the server can only tell them apart by what the caller
 * puts in the body. Replies are mostly decoded into WrapperRspEntity with a typed payload, but a
 * few calls return a bean directly, so the converter must parse the whole response into that type.
 * No request is sent until the returned Observable is subscribed.
 */
package com.fenbenix.kolinsmart.net;

import com.fenbenix.kolinsmart.awbean.AWArea;
import com.fenbenix.kolinsmart.awbean.AWAreaForList;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.awbean.AWPageWapper;
import com.fenbenix.kolinsmart.awbean.AWScenes;
import com.fenbenix.kolinsmart.awbean.AWScenesInfo;
import com.fenbenix.kolinsmart.awbean.AWScenesList;
import com.fenbenix.kolinsmart.awbean.AWSubDevListWapper;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.awbean.AWSysMessage;
import com.fenbenix.kolinsmart.awbean.AWUnRead;
import com.fenbenix.kolinsmart.bean.HostDeviceBean;
import com.fenbenix.kolinsmart.bean.OnKeyPairResultBean;
import com.fenbenix.kolinsmart.bean.SceneDetailBean;
import com.fenbenix.kolinsmart.bean.SceneListBean;
import com.fenbenix.kolinsmart.bean.SecurityListBean;
import com.fenbenix.kolinsmart.bean.SecuritySetBean;
import com.fenbenix.kolinsmart.bean.SelectElectricAppliancesList;
import com.fenbenix.kolinsmart.bean.VoiceCtrlRsp;
import com.fenbenix.kolinsmart.di.module.entity.AreaBean;
import com.fenbenix.kolinsmart.di.module.entity.DivLearnResultBean;
import com.fenbenix.kolinsmart.di.module.entity.DiySaveResultBean;
import com.fenbenix.kolinsmart.di.module.entity.KolinHomeRemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.RemoteKeyDetailResultBean;
import com.fenbenix.kolinsmart.di.module.entity.TotalBean;
import com.fenbenix.kolinsmart.di.module.entity.UserInfoBean;
import com.fenbenix.kolinsmart.di.module.entity.VersionInfo;
import com.fenbenix.kolinsmart.di.module.entity.WeatherInfo;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.entity.XEDeviceListRsp;
import com.fenbenix.kolinsmart.di.module.response.SecurityRecordRes;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RxJavaRequestApi {

    /**
     * Interface fields are implicitly public static final, which makes these paths compile-time
     * constants that annotations such as POST can use; a leading slash makes Retrofit resolve the
     * path against the host root, not the base URL's own path.
     */
    String device = "/api/app/device/index.action";
    String userinfo = "/api/app/userinfo/index.action";
    String home = "/api/app/device/home.action";

    /**
     * Header in name:value form added to every call; it has to stay a constant expression to be
     * used inside Headers.
     */
    String utf8header = "Content-type:application/json;charset=UTF-8";

    /**
     * Payload is a list of AreaBean, so the reply's data must be a JSON array.
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<ArrayList<AreaBean>>> placePage(@Body RequestBody body); //获取地方列表


    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<OnKeyPairResultBean>> starPair(@Body RequestBody body); //一键配对

    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<DivLearnResultBean>> dirLearn(@Body RequestBody body); //单键配对

    /**
     * Shares path and payload type with UploadFile, so only the request body decides which one the
     * server runs.
     */
    @Headers(utf8header)
    @POST("/api/app/index.action")
    Observable<WrapperRspEntity<VersionInfo>> GetVersion(@Body RequestBody body); //获取版本信息

    /**
     * Unlike the constant paths this one has no leading slash, so Retrofit appends it to the base
     * URL's path instead of the host root.
     */
    @Headers(utf8header)
    @POST("api/app/userlogin/index.action")
    Observable<WrapperRspEntity<UserInfoBean>> login(@Body RequestBody body); //用户登录

    @Headers(utf8header)
    @POST("api/app/userlogin/index.action")
    Observable<WrapperRspEntity<Object>> registerUser(@Body RequestBody body);  //用户注册

    @Headers(utf8header)
    @POST("api/app/userlogin/index.action")
    Observable<WrapperRspEntity<Object>> requestRegisterIdentityCode(@Body RequestBody body);  //注册验证码获取

    /**
     * Raw WrapperRspEntity with no type argument, so any payload stays untyped and callers read
     * only the wrapper.
     */
    @Headers(utf8header)
    @POST(userinfo)
    Observable<WrapperRspEntity> sendUpdatePswCode(@Body RequestBody body);  //获取修改密码验证码

    @Headers(utf8header)
    @POST(userinfo)
    Observable<WrapperRspEntity> updatePsw(@Body RequestBody body);  //修改密码

    //剧情操作类

    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity> ctrlScene(@Body RequestBody body);  //执行情景

    /**
     * 情景界面请求接口
     **/
    @Headers(utf8header)
    @POST(device)
    Observable<SceneDetailBean> aquireSceneDetailMsg(@Body RequestBody body);

    /**
     * Returns SecurityRecordRes directly rather than inside WrapperRspEntity, so that class must
     * map the full top-level response.
     */
    @Headers(utf8header)
    @POST(device)
    Observable<SecurityRecordRes> getSecurityRecord(@Body RequestBody body); //防区事件

    @Headers(utf8header)
    @POST(userinfo)
    Observable<WrapperRspEntity<UserInfoBean>> getUser(@Body RequestBody body); //获取用户数据

    @Headers(utf8header)
    @POST(userinfo)
    Observable<WrapperRspEntity<WeatherInfo>> getWeatherInfo(@Body RequestBody body); //获取天气数据


    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity> ctrlSubDevice(@Body RequestBody body);  //控制子设备


    /**
     * Payload is a bare list of sub-devices, not the paged wrapper that getSubDevList uses.
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity< ArrayList<AWSubDevices>>> getSubDevByFsid(@Body RequestBody body);  //根据设备序列号获取设备详细描述

    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity> addPlace(@Body RequestBody body);   //添加地方

    /**
     * Payload is a TotalBean, the same type GetDeviceStatus returns.
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<TotalBean>> delPlace(@Body RequestBody body);   //删除地方

    /**
     * Same path and same paged reply type as getDeviceList; only the body tells the two apart.
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<AWPageWapper<AWDevice>>> findPlaceDeviceList(@Body RequestBody body);   //查找地方情况

    /**
     * Uses a literal string identical to the home constant, so both name the same endpoint, but it
     * has no leading slash and so is resolved relative to the base URL.
     */
    @Headers(utf8header)
    @POST("api/app/device/home.action")
    Observable<WrapperRspEntity<ArrayList<AreaBean>>> loadHomeData(@Body RequestBody body);  //首页信息

    @Headers(utf8header)
    @POST(userinfo)
    Observable<WrapperRspEntity> modifyUser(@Body RequestBody body);  //修改用户信息

    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<SelectElectricAppliancesList>> addSceneSelectDevice(@Body RequestBody body);  //情景选择设备

    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity> modifyDevice(@Body RequestBody body);  //修改设备

    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<XEDeviceListRsp>> queryAllXEDevice(@Body RequestBody body);  //查询所有设备

    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity> updateSecuritySetting(@Body RequestBody body);  //更新防区设置

    /**
     * Like getSecuritySetting below, the reply is decoded straight into the bean with no wrapper.
     */
    @Headers(utf8header)
    @POST(device)
    Observable<SecurityListBean> securityList(@Body RequestBody body);  //返回防区列表

    @Headers(utf8header)
    @POST(device)
    Observable<SecuritySetBean> getSecuritySetting(@Body RequestBody body);  //获取防区设置

    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity> updateSecurityListState(@Body RequestBody body);  //更新防区状态

    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity> modifySecurityItem(@Body RequestBody body);  //编辑防区

    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity> deleteSecurityItem(@Body RequestBody body);  //删除防区


    /**
     * Gives the header as a literal equal to utf8header and sends JSON to the same path as
     * GetVersion, so the file content has to travel inside the JSON body.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("/api/app/index.action")
    Observable<WrapperRspEntity<VersionInfo>> UploadFile(@Body RequestBody body); //上传文件


    /**
     * Raw wrapper, so only status fields of the reply are usable; the other add and delete calls
     * below ask for Object payloads instead.
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity> AddDevice(@Body RequestBody body);   //添加设备

    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> AddRemoteControl(@Body RequestBody body);   //添加遥控

    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> delRemotes(@Body RequestBody body);   //删除遥控

    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> delDevice(@Body RequestBody body);   //删除设备
    /**
     * 根据地方id加载设备信息
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<AWPageWapper<AWDevice>>> getDeviceList(@Body RequestBody body);

    /**
     * 添加情景
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> addScene(@Body RequestBody body);
    /**
     * 修改情景
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> updateScene(@Body RequestBody body);

    /**
     * 删除情景
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity> delScene(@Body RequestBody body);

    /**
     * 遥控列表
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<AWPageWapper<AWSubDevListWapper<RemoteControl>>>> getRemoteList(@Body RequestBody body);
    /**
     * 通用接口
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> universalApi(@Body RequestBody body);

    /**
     * 获取设备状态
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<TotalBean>> GetDeviceStatus(@Body RequestBody body);

    /**
     *
     * 所有区域类型页面
     *
     */
    @Headers(utf8header)
    @POST(home)
    Observable<WrapperRspEntity<KolinHomeRemoteControl>> getAllDataKolinHome(@Body RequestBody body);

    /**
     *
     * 空调按钮内嵌页
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<RemoteKeyDetailResultBean>> getRemoteKeyDetail(@Body RequestBody body);


    /**
     *
     * 添加或修改空调按钮内嵌页
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> modifyRemotes(@Body RequestBody body);

    /**
     *
     * 获取系统消息
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<AWSysMessage>> getSystemMsg(@Body RequestBody body);

    /**
     *
     * 根据消息类别获取（未读）消息种类数量
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<AWUnRead>> getUnReadMsgCountByType(@Body RequestBody body);

    /**
     *
     * 删除消息
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> delSysMsg(@Body RequestBody body);

    /**
     *
     * 点击进入区域
     *
     */
    @Headers(utf8header)
    @POST(home)
    Observable<WrapperRspEntity<AWArea>> getAllDataByArea(@Body RequestBody body);

    /**
     *
     * 区域页面获取子设备列表
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<AWPageWapper<AWSubDevListWapper<AWSubDevices>>>> getSubDevList(@Body RequestBody body);

    /**
     *
     * 区域列表
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<ArrayList<AWAreaForList>>> getAreaList(@Body RequestBody body);

    /**
     *
     * 全部剧情列表
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<AWScenesList>> getSceneList(@Body RequestBody body);

    /**
     *
     * 详细剧情信息
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<AWScenesInfo>> getScenesInfo(@Body RequestBody body);

    /**
     *
     * 修改剧情信息
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> modifyScenesInfo(@Body RequestBody body);


    /**
     *
     * 保存剧情信息
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> addScenesInfo(@Body RequestBody body);

    /**
     *
     * 删除剧情信息
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Integer>> delScenesInfo(@Body RequestBody body);

    /**
     *
     * 在首页快捷栏显示情景信息
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> showSceneInFast(@Body RequestBody body);


    /**
     *
     * 删除子设备信息
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> delSubDevice(@Body RequestBody body);

    /**
     *
     * 添加或保存学习的按钮
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> modifySubDev(@Body RequestBody body);

    /**
     *
     * 发送红外设备码库
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> sendIrDeviceCodeBase(@Body RequestBody body);

    /**
     *
     * 语音控制设备
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<VoiceCtrlRsp>> sendVoiceCtrl(@Body RequestBody body);

    /**
     *
     * 查询主机设备信息
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<HostDeviceBean>> findDeviceInfo(@Body RequestBody body);


    /**
     * Takes the same body type and path as the other device calls and asks for an untyped Object
     * payload, so the result is only useful for its wrapper status.
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> saveRemoteObj(@Body RequestBody body);


    /**
     * Result is also an untyped Object payload on the shared device path.
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<Object>> sendOrder(@Body RequestBody body);


    /**
     *
     * 保存或应用语音控制指令
     *
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<VoiceCtrlRsp>> voiceSession(@Body RequestBody body);
    /**
     * Unlike saveRemoteObj, this reply is decoded into DiySaveResultBean.
     */
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<DiySaveResultBean>> saveRemote(@Body RequestBody body);

    //情景分页
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<SceneListBean>> ScenePage(@Body RequestBody body);
    //情景分页
    @Headers(utf8header)
    @POST(device)
    Observable<WrapperRspEntity<AWScenes>> ScenePage2(@Body RequestBody body);

}
