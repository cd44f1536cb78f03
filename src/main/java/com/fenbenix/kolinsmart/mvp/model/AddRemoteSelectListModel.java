/*
 * Activity-scoped model with no request methods of its own; it keeps a field-injected Gson and
 * Application and clears both in onDestroy after the base cleanup.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectListContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AddRemoteSelectListModel extends BaseModel implements AddRemoteSelectListContract.Model {
    /**
     * These are null between construction and members injection; the factory fills them right
     * after construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddRemoteSelectListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
