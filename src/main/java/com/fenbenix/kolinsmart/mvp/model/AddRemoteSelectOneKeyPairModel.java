/*
 * Activity-scoped model with no request methods of its own; its Gson and Application arrive by
 * field injection after construction and are nulled in onDestroy after the base cleanup.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.AddRemoteSelectOneKeyPairContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AddRemoteSelectOneKeyPairModel extends BaseModel implements AddRemoteSelectOneKeyPairContract.Model {
    /**
     * Unset between the constructor and injection; the factory assigns both right after creating
     * the instance.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddRemoteSelectOneKeyPairModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
