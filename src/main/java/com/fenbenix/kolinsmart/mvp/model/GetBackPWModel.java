/*
 * Keeps the repository manager, Gson instance and Application it receives by injection, one per
 * activity-scoped component, and lets go of them on teardown; it makes no data requests of its
 * own.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.GetBackPWContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class GetBackPWModel extends BaseModel implements GetBackPWContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public GetBackPWModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * The base class cleanup runs first; after that, both held references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
