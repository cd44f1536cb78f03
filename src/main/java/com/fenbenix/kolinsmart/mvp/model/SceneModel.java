/*
 * Builds scene requests for the AW API: list, run, delete and home-view toggle. Each method
 * assembles a body from an action name and a data map and sends it through AWApi. It returns the
 * Observable after subIoObMain, leaving subscription and result handling to the caller.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.awbean.AWScenes;
import com.fenbenix.kolinsmart.awbean.AWScenesList;
import com.fenbenix.kolinsmart.bean.Page;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.SceneContract;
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

/**
 * ================================================
 * Model 层统一模板
 */
@ActivityScope
public class SceneModel extends BaseModel implements SceneContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SceneModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<WrapperRspEntity<AWScenesList>> getSceneList(int page) {
        Map<String, Object> data = new HashMap<>();
        // The page number is the only caller input; the other Page argument and home_view are
        // fixed, so list requests differ only by page.
        data.put("page", new Page(200, page));
        data.put("home_view", -1);
        Map<String, Object> param = new HashMap<>();
        param.put("action", "ScenesListV2");
        param.put("data", data);

        return AWApi.getAPI().getSceneList(MyRequestBody.create(param))
                .compose(RxGenericHelper.<WrapperRspEntity<AWScenesList>>subIoObMain());
    }

    @Override
    public Observable<WrapperRspEntity> ctrScene(long scenesId) {
        Map<String, Object> data = new HashMap<>();
        // The id is sent as a long under "sid", while delScene sends its id as text under "sids".
        data.put("sid", scenesId);
        Map<String, Object> param = new HashMap<>();
        param.put("action", "CallSceneCmdV2");
        param.put("data", data);
        return AWApi.getAPI().ctrlScene(MyRequestBody.create(param)).compose(RxGenericHelper.subIoObMain());
    }

    @Override
    public Observable<WrapperRspEntity> delScene(AWScenes sence) {
        Map<String, Object> data = new HashMap<>();
        // String concatenation turns the numeric id into text, so sid 42 is sent as "42"; a null
        // sence throws before any request is built.
        data.put("sids", sence.sid + "");
        Map<String, Object> param = new HashMap<>();
        param.put("action", "DeleteSceneV2");
        param.put("data", data);
        return AWApi.getAPI().delScene(MyRequestBody.create(param)).compose(RxGenericHelper.subIoObMain());
    }

    @Override
    public Observable<WrapperRspEntity> homeShow(int homeView, int sceneId) {
        // Uses RequestBuilder instead of maps. The parameters arrive as homeView then sceneId but
        // are stored as "sid" then "home_view", so callers must not swap them.
        RequestBody requestBody = new RequestBuilder("ScenesHomeViewV2").putData("sid", sceneId).putData("home_view", homeView).build();
        return AWApi.getAPI().showSceneInFast(requestBody).compose(
                RxGenericHelper.<WrapperRspEntity>subIoObMain());
    }
}
