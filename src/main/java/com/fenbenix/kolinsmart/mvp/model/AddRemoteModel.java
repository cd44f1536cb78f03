/*
 * Activity-scoped model with no request methods of its own; Dagger passes the repository manager,
 * Gson and Application through the constructor, and onDestroy releases the last two after the base
 * class cleanup.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AddRemoteModel extends BaseModel implements AddRemoteContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddRemoteModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        // The repository manager goes to BaseModel; only Gson and Application are kept in this
        // class.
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
