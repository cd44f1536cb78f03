/*
 * Keeps the repository manager, Gson and Application it is given by injection for an
 * activity-scoped lifetime, and drops them on destroy; it adds no request methods of its own.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.KolinAddSceneContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class KolinAddSceneModel extends BaseModel implements KolinAddSceneContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public KolinAddSceneModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * The base class cleanup runs before the two fields are cleared, and then the Gson and
     * Application references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
