/*
 * Declares the Retrofit endpoints the app calls on its cloud service, each returning an RxJava
 * Observable that runs the HTTP call when it is subscribed to. Every path joins one of the two
 * prefix constants with a relative segment. All paths start with a slash, so Retrofit resolves
 * them against the host root of the base URL and ignores any path the base URL carries. Every
 * method except login expects its reply wrapped in KolinWrapperRspEntity: typed where a payload is
 * parsed, raw where only the wrapper is read. Bodies arrive as prebuilt RequestBody objects, so
 * callers serialize their JSON before calling.
 */
package com.fenbenix.kolinsmart.net;

import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDeviceInfoByMacRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinGetRoomsRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLastVersionRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLoginRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinSharesKeyRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinSharesRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinSignUpRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinUploadRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinUserInfoRsp;
import com.fenbenix.kolinsmart.kolinbean.KolinScene;
import com.fenbenix.kolinsmart.kolinbean.KolinScenesList;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface KolinRxJavaRequestApi {
    String versionTitleApp = "/v1/app/";
    /**
     * Prefix used only by login. Its POST to oauth/token sends every credential as a query
     * parameter rather than a body. The reply is parsed straight into KolinLoginRsp instead of the
     * wrapper entity the other methods use.
     */
    String versionTitleAuth = "/v1/auth/";
    String utf8header = "Content-type:application/json;charset=UTF-8";

    /**
     * 登陆
     *
     * @param username
     * @param password
     * @return
     */
    @Headers(KolinRxJavaRequestApi.utf8header)
    @POST(KolinRxJavaRequestApi.versionTitleAuth + "oauth/token")
    Observable<KolinLoginRsp> login(
            @Query("grant_type") String grant_type,
            @Query("scope") String scope,
            @Query("client_id") String client_id,
            @Query("client_secret") String client_secret,
            @Query("username") String username,
            @Query("password") String password,
            @Query("refresh_token") String refresh_token
    );


    /**
     * 注册
     *
     * @param params
     *         账号类型：0-手机  1-邮箱
     *         账号：手机/邮箱 ( 邮箱,必传 )
     *         国家代码 ( 手机,必传 )
     *         验证码
     *         密码
     *         重复密码
     * @return
     */
    @Headers(KolinRxJavaRequestApi.utf8header)
    @POST(KolinRxJavaRequestApi.versionTitleApp + "regist")
    Observable<KolinWrapperRspEntity> register(@Body RequestBody params);

    /**
     * 修改密码
     *
     * @param params
     *         账号类型：0-手机  1-邮箱
     *         账号：手机/邮箱
     *         国家代码
     *         旧密码
     *         新密码
     *         重复新密码
     * @return
     */
    @Headers(KolinRxJavaRequestApi.utf8header)
    @PUT(KolinRxJavaRequestApi.versionTitleApp + "users/credential")
    Observable<KolinWrapperRspEntity> updatePassword(@Body RequestBody params);

    /**
     * 获取注册验证码
     * identityType 0 : 手机 ; 1 : 邮箱
     *
     * @param identityType
     * @param identity
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "regist/getCaptcha")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> getCatcha(
            @Query("identityType") String identityType,
            @Query("identity") String identity
    );

    /**
     * 获取忘记密码验证码
     * identityType 0 :手机 ; 1 : 邮箱
     *
     * @param identityType
     * @param identity
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "retrieve/getCaptcha")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> getBackPswAuthCode(
            @Query("identityType") String identityType,
            @Query("identity") String identity
    );

    /**
     * 忘记密码
     * 账号类型：0-手机  1-邮箱
     * 账号：手机/邮箱 ( 邮箱,必传 )
     * 国家代码 ( 手机,必传 )
     * 验证码
     * 新密码
     *
     * @param params
     * @return
     */
    @POST(KolinRxJavaRequestApi.versionTitleApp + "retrieve")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> getBackPsw(@Body RequestBody params);

    /**
     * 新增room
     *
     * @param params
     * @return
     */
    @POST(KolinRxJavaRequestApi.versionTitleApp + "rooms")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> addRoom(@Body RequestBody params);


    /**
     * 获取全部room
     *
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "rooms")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity<ArrayList<KolinGetRoomsRsp>>> getRooms();

    /**
     * 更新room
     *
     * @param params
     * @return
     */
    @PUT(KolinRxJavaRequestApi.versionTitleApp + "rooms")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> updateRoom(@Body RequestBody params);


    /**
     * 通过roomID获取设备列表
     *
     * @param roomId
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "rooms/devices/{roomId}")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity<ArrayList<KolinDevicesRsp>>> getDevicesByRoomId(@Path("roomId") long roomId);

    /**
     * 删除单个room
     *
     * @param roomId
     * @return
     */
    @DELETE(KolinRxJavaRequestApi.versionTitleApp + "rooms/{roomId}")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> delRoom(@Path("roomId") long roomId);


    /**
     * 获取设备信息
     *
     * @param deviceId
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "devices/{deviceId}")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity<KolinDevicesRsp>> getOneDeviceInfo(@Path("deviceId") long deviceId);


    /**
     * 获取所有设备
     *
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "devices")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity<ArrayList<KolinDevicesRsp>>> getAllDevicesInfo();

    /**
     * 修改直连设备列表
     *
     * @param params
     * @return
     */
    @PUT(KolinRxJavaRequestApi.versionTitleApp + "devices")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> rebindDevices(@Body RequestBody params);


    /**
     * 设备绑定
     *
     * @param params
     * @return
     */
    @POST(KolinRxJavaRequestApi.versionTitleApp + "devices")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> bindDevice(@Body RequestBody params);

    /**
     * 删除单个设备
     *
     * @param deviceId
     * @return
     */
    @DELETE(KolinRxJavaRequestApi.versionTitleApp + "devices/{deviceId}")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> delOneDevice(@Path("deviceId") long deviceId);


    /**
     * -----------配网-----------
     * <p>
     * <p>
     * 获取云控IM信息，初始化socket
     *
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "connection/signUp")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity<KolinSignUpRsp>> getSignUpSocketIpPort();


    /**
     * 设备ip连接时短网络配置
     *
     * @return
     */
    @POST(KolinRxJavaRequestApi.versionTitleApp + "devices/config")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> devicesNetStartConfig(@Body RequestBody jsonObject);

    /**
     * 配网流程 - 根据设备当前的mac地址获取产品产品配置信息
     *
     * @param macAddr mac地址
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "devices/config")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity<KolinDeviceInfoByMacRsp>> checkMac(@Query("mac") String macAddr);

    /**
     * 配网流程 - 根据设备当前的devicehashID地址获取产品产品配置信息
     *
     * @param deviceHashID
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "devices/check/{deviceHashId}")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity<Object>> checkDeviceHashId(@Path("deviceHashId") String deviceHashID);


    /**
     * 配网流程 - 扫描产品条形码
     *
     * @param barcodeSN
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "products/check/{sn}")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity<Object>> checkProductsSN(@Path("sn") String barcodeSN);


    /**
     * 添加场景
     *
     * @param params
     * @return
     */
    @POST(KolinRxJavaRequestApi.versionTitleApp + "scenes")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> addScene(@Body RequestBody params);


    /**
     * 更新场景
     *
     * @param params
     * @return
     */
    @PUT(KolinRxJavaRequestApi.versionTitleApp + "scenes")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> updateScene(@Body RequestBody params);


    /**
     * 执行场景
     *
     * @param sceneId
     * @return
     */
    @POST(KolinRxJavaRequestApi.versionTitleApp + "scenes/run/{sceneId}")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> runScene(@Path("sceneId") long sceneId);


    /**
     * 删除场景
     *
     * @param sceneId
     * @return
     */
    @DELETE(KolinRxJavaRequestApi.versionTitleApp + "scenes/{sceneId}")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> delScene(@Path("sceneId") long sceneId);

    /**
     * 获取场景
     *
     * @param sceneId
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "scenes/{sceneId}")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity<KolinScene>> getOneScene(@Path("sceneId") long sceneId);

    /**
     * 获取全部场景
     *
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "scenes")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity<KolinScenesList>> getScenes();


    /**
     * 获取用户信息
     *
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "users")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity<KolinUserInfoRsp>> getUserInfo();

    /**
     * 更新用户信息
     *
     * @param params
     * @return
     */
    @PUT(KolinRxJavaRequestApi.versionTitleApp + "users")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> updateUserInfo(@Body RequestBody params);

    /**
     * 上传文件
     *
     * @param fileType
     * @param file
     * @return
     */
    @Multipart
    @POST(KolinRxJavaRequestApi.versionTitleApp + "upload")
    Observable<KolinWrapperRspEntity<KolinUploadRsp>> uploadFile(
            @Query("uploadType") String fileType,
            @Part MultipartBody.Part file
    );


    /**
     * 反馈bug
     * 版本信息：app版本号
     * 手机型号：（手机名称 + 手机版本号）
     * 系统版本：安卓/iso
     **/
    @POST(KolinRxJavaRequestApi.versionTitleApp + "feedbacks")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> feedback(@Body RequestBody params);


    /**
     * 获取分享钥匙
     * type=1;(设备分享)
     * type=2;(场景分享)
     *
     * @param type
     * @param id
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "shares/key")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity<KolinSharesKeyRsp>> getSharesKey(
            @Query("type") String type,
            @Query("id") long id
    );

    /**
     * 获取分享列表
     *
     * @param type
     * @param id
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "shares")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity<ArrayList<KolinSharesRsp>>> getShares(
            @Query("type") String type,
            @Query("id") long id
    );

    /**
     * 删除分享列表 单个或者全部
     * shareId=0 :全部删除
     * shareId=自己:单个删除
     *
     * @param type
     * @param shareId
     * @return
     */
    @DELETE(KolinRxJavaRequestApi.versionTitleApp + "shares")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> deleteShares(
            @Query("type") String type,
            @Query("shareId") long shareId
    );

    /**
     * 使用分享钥匙
     *
     * @param key
     * @return
     */
    @POST(KolinRxJavaRequestApi.versionTitleApp + "shares/key")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity> useSharesKey(@Query("key") String key);


    /**
     * 获取最新版本信息 ，升级检查
     *
     * @param osType
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "info/last")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity<KolinLastVersionRsp>> getLastVersionInfo(@Query("osType") String osType);


    /**
     * 查询第三方平台绑定信息
     *
     * @param platformType
     * @param operationType
     * @return
     */
    @GET(KolinRxJavaRequestApi.versionTitleApp + "platform/binding")
    @Headers(KolinRxJavaRequestApi.utf8header)
    Observable<KolinWrapperRspEntity<KolinLastVersionRsp>> getKKboxUrl(
            @Query("platformType") String platformType,
            @Query("operationType") String operationType
    );


}
