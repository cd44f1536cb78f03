/*
 * Holds the repository manager through BaseModel and keeps the Gson and Application passed to its
 * injected constructor. onDestroy runs base teardown, then sets both to null so the model no
 * longer refers to them.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.GetBackPSWContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class GetBackPSWModel extends BaseModel implements GetBackPSWContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public GetBackPSWModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
