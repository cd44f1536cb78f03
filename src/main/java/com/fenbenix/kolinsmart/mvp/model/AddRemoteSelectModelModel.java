/*
 * Activity-scoped model with no request methods of its own; it holds a field-injected Gson and
 * Application and nulls both in onDestroy after the base cleanup.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectModelContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AddRemoteSelectModelModel extends BaseModel implements AddRemoteSelectModelContract.Model {
    /**
     * Null from construction until injection; the factory sets both immediately after building the
     * instance.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddRemoteSelectModelModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
