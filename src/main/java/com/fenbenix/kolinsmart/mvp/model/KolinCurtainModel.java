/*
 * Keeps the repository manager, Gson and Application it is given by injection for an
 * activity-scoped lifetime, and drops them on destroy; it declares no request methods.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.KolinCurtainContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class KolinCurtainModel extends BaseModel implements KolinCurtainContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public KolinCurtainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * After the base cleanup, the two references are set to null so this model no longer keeps the
     * Gson instance or the Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
