/*
 * Keeps a repository manager via BaseModel and stores the Gson and Application passed to its
 * injected constructor. onDestroy runs the base teardown, then sets both fields to null so neither
 * reference outlives the model.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.ConvertRoomContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class ConvertRoomModel extends BaseModel implements ConvertRoomContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ConvertRoomModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
}
