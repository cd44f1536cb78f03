/*
 * Takes its repository manager through the constructor but receives Gson and Application by field
 * injection after construction, then clears both in onDestroy.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.RemoteControlMainContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * ================================================
 * Model 层统一模板
 * ================================================
 */
@ActivityScope
public class RemoteControlMainModel extends BaseModel implements RemoteControlMainContract.Model {
    /**
     * Package-private so RemoteControlMainModel_MembersInjector can assign it; it is still null
     * while the constructor runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public RemoteControlMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
