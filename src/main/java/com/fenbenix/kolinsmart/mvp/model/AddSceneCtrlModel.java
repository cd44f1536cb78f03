/*
 * Passes a repository manager to BaseModel and keeps the Gson and Application given to its
 * injected constructor. onDestroy clears both, so the model holds neither once it is torn down.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddSceneCtrlContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AddSceneCtrlModel extends BaseModel implements AddSceneCtrlContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddSceneCtrlModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs while both fields are still set.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
