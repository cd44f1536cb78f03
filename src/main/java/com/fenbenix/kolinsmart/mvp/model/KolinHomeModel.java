/*
 * Sends two scene requests through AWApi.getAPI() and returns each reply as an Observable of
 * WrapperRspEntity. ctrScene builds its request body by hand from nested maps, while homeShow
 * builds its body with RequestBuilder. Both compose their result with
 * RxGenericHelper.subIoObMain() before handing it back, so callers receive the composed stream.
 * The injected Gson and Application are kept until onDestroy clears them, although neither request
 * reads them.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.KolinHomeContract;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class KolinHomeModel extends BaseModel implements KolinHomeContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public KolinHomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * The outer map pairs action CallSceneCmdV2 with a data map that holds only sid. Because id is
     * a long, it is boxed as a Long; for example, ctrScene(7) puts sid=7 in the data map.
     * MyRequestBody.create then turns the outer map into the body for ctrlScene.
     */
    @Override
    public Observable<WrapperRspEntity> ctrScene(long id) {
        Map<String, Object> data = new HashMap<>();
        data.put("sid", id);
        Map<String, Object> json = new HashMap<>();
        json.put("action", "CallSceneCmdV2");
        json.put("data", data);
        return AWApi.getAPI().ctrlScene(MyRequestBody.create(json))
                .compose(RxGenericHelper.subIoObMain());
    }

    /**
     * Note the parameter order: type comes first, but sid is filled from id and home_view from
     * type. For example, homeShow(1, 42) sends action ScenesHomeViewV2 with sid=42 and
     * home_view=1. Swapping the arguments at a call site would silently change which scene the
     * request targets.
     */
    @Override
    public Observable<WrapperRspEntity> homeShow(int type, int id) {
        RequestBody rqbody = new RequestBuilder("ScenesHomeViewV2")
                .putData("sid", id)
                .putData("home_view", type)
                .build();

        return AWApi.getAPI().showSceneInFast(rqbody)
                .compose(RxGenericHelper.subIoObMain());
    }

    /**
     * Runs the base cleanup first, then clears both fields; the two request methods do not use
     * these fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
