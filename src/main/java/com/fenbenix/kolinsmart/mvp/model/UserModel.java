/*
 * Model for user requests, currently only the app version check, built by Dagger with one instance
 * per activity scope. GetVersion posts a GetVersion envelope marked with source android on an io
 * thread and delivers the reply to the caller's observer on the main thread. onDestroy drops the
 * Gson and Application references after the base cleanup, so the model should not be used after
 * it.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.entity.VersionInfo;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.UserContract;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public UserModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public void GetVersion(KolinRxJavaObserver<WrapperRspEntity<VersionInfo>> versionInfoWrapperRspEntityKolinRxJavaObserver) {
        Map<String,Object> rootMap = new HashMap<>();
        //封装消息报文
        rootMap.put("action","GetVersion");
        rootMap.put("source","android");
        rootMap.put("data", null);

        // subscribeOn and unsubscribeOn keep both the request and its cancellation off the main
        // thread, while observeOn makes the caller's onNext and onError run on the main thread.
        AWApi.getAPI().GetVersion(MyRequestBody.create(rootMap))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(versionInfoWrapperRspEntityKolinRxJavaObserver);

    }

}
