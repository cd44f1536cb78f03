/*
 * Passes a repository manager to BaseModel and keeps the Gson and Application given to its
 * injected constructor. onDestroy nulls both, so the model stops holding either once torn down.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddSceneContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AddSceneModel extends BaseModel implements AddSceneContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddSceneModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, while the fields are still set.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
