/*
 * Sends account requests to the AW API: registration, head-picture upload, registration code and
 * login. Each method builds a JSON body through MyRequestBody, runs the call with RxJava and hands
 * the result to an observer or callback instead of returning it. login chains a second request.
 * After the AW login reports status 1, it saves the username and starts a Kolin login for the same
 * account, whose access token is stored under "auth". It then notifies the callback and posts an
 * AWEvent.Login on RxBus.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.di.module.entity.LoginReqDataBean;
import com.fenbenix.kolinsmart.di.module.entity.RegisterReq;
import com.fenbenix.kolinsmart.di.module.entity.UserInfoBean;
import com.fenbenix.kolinsmart.di.module.entity.VersionInfo;
import com.fenbenix.kolinsmart.di.module.entity.WrapperReqEntity;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentity.KolinLoginReq;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLoginRsp;
import com.fenbenix.kolinsmart.mvp.callbacks.LoginCallback;
import com.fenbenix.kolinsmart.mvp.contract.RegisterContract;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.SPUtils;
import com.fenbenix.kolinsmart.utils.ShowThrowable;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.superlog.SLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * ================================================
 * Model 层统一模板
 */
@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public void registerUser(RegisterReq data, KolinRxJavaObserver<WrapperRspEntity<Object>> observer) {
        // Wraps the caller's RegisterReq in the common envelope with source "android" and action
        // "reg". The request and its unsubscription run on the io scheduler, and the observer
        // receives the response on the Android main thread.
        WrapperReqEntity<Object> param = new WrapperReqEntity<>();
        param.setData(data);
        param.setSource("android");
        param.setAction("reg");
        AWApi.getAPI().registerUser(MyRequestBody.create(param))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @Override
    public void uploadHeadPic(String base64Data, KolinRxJavaObserver<WrapperRspEntity<VersionInfo>> observer) {
        // Built from plain maps rather than WrapperReqEntity, so no source is sent, and the file
        // is always labelled "jpeg" whatever image the base64 string holds.
        Map<String, Object> data = new HashMap<>();
        data.put("file", base64Data);
        data.put("type", "jpeg");

        Map<String, Object> param = new HashMap<>();
        param.put("action", "UploadFile");
        param.put("data", data);
        AWApi.getAPI().UploadFile(MyRequestBody.create(param))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 获取注册验证码
     *
     * @param phoneNum 手机号
     * @param observer
     */
    @Override
    public void requestRegisterIdentityCode(final String phoneNum, KolinRxJavaObserver<WrapperRspEntity<Object>> observer) {
        // Only the action and data are set, so unlike registerUser and login no source is filled
        // in; the phone number travels under "tel".
        WrapperReqEntity<Object> reqEntity = new WrapperReqEntity<>();
        reqEntity.setAction("regCode");

        Map<String, Object> data = new HashMap<>();
        data.put("tel", phoneNum);
        reqEntity.setData(data);

        AWApi.getAPI().requestRegisterIdentityCode(MyRequestBody.create(reqEntity))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    /**
     * 登录
     */
    @Override
    public void login(final String username, String password, String jgId, final LoginCallback callback) {
        WrapperReqEntity<LoginReqDataBean> reqEntity = new WrapperReqEntity<>();
        reqEntity.setAction("login");
        reqEntity.setSource("android");

        LoginReqDataBean data = new LoginReqDataBean();
        data.setUserName(username);
        data.setPassWord(password);
        data.setJgid(jgId);

        reqEntity.setData(data);


        AWApi.getAPI().login(MyRequestBody.create(reqEntity))
                .compose(RxGenericHelper.<WrapperRspEntity<UserInfoBean>>subIoObMain()).subscribe(new KolinRxJavaObserver<WrapperRspEntity<UserInfoBean>>() {

            @Override
            public void onNext(WrapperRspEntity<UserInfoBean> response) {
                // Status 1 is the only success case; any other status, even with a body, is turned
                // into an error for the callback.
                if (1 == response.getStatus()) {
                    // The username is saved and the per-user cache set up before the callback
                    // runs, so code reacting to onSuccess can read them.
                    SPUtils.putString("username", username);
                    SPUtils.initCache(username);
                    // The Kolin session of the same account ("auth"), by the start screen's Kolin login:
                    // the add-device screens end on the Kolin API.
                    KolinLoginReq req = new KolinLoginReq();
                    // The Kolin username puts the stored country area code, without its plus sign,
                    // in parentheses before the account: a stored "+86" and username "13800000000"
                    // give "(86)13800000000".
                    req.setUsername("(" + ETSave.getInstance(AppContext.getContext()).get("country_area_code").replace("+", "") + ")" + username);
                    req.setPassword(password);
                    // Only onNext is overridden here, so a failed Kolin login leaves "auth"
                    // unchanged and is not passed to the caller's callback; the AW login alone
                    // decides success.
                    KolinApi.getAPI().login(req.getGrant_type(), req.getScope(), req.getClient_id(), req.getClient_secret(), req.getUsername(),
                            req.getPassword(), req.getRefresh_token()).compose(RxGenericHelper.subIoObMain()).subscribe(new KolinRxJavaObserver<KolinLoginRsp>() {
                        @Override
                        public void onNext(KolinLoginRsp rsp) {
                            ETSave.getInstance(AppContext.getContext()).put("auth", rsp.getAccess_token());
                        }
                    });
                    // onSuccess is called right after the Kolin request is subscribed, not after
                    // its response, so "auth" may not yet hold the new token when the callback
                    // runs.
                    callback.onSuccess(response.getData());
                    SLog.i("-----Login------");
                    // The login event is broadcast after the callback, so the calling code is told
                    // first and other RxBus subscribers next.
                    RxBus.get().send(new AWEvent.Login(true));
                } else {
                    callback.onError(new ShowThrowable(response));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first and then the same throwable goes
                // to the callback, so network failures and status failures both end in
                // callback.onError.
                super.onError(e);
                callback.onError(e);
            }
        });

    }
}
