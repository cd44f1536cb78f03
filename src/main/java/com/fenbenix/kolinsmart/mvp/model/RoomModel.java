/*
 * Keeps the injected Gson and Application and clears both in onDestroy after BaseModel's cleanup;
 * no requests are defined here.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.RoomContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * ================================================
 * Model 层统一模板
 */
@ActivityScope
public class RoomModel extends BaseModel implements RoomContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public RoomModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Fields are cleared after super.onDestroy(), and any use of them after destruction finds
        // null.
        this.mGson = null;
        this.mApplication = null;
    }
}
