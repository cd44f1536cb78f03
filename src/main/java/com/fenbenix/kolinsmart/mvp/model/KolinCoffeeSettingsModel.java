/*
 * Keeps the injected repository manager, Gson and Application, one per activity-scoped component,
 * and releases them when destroyed; it adds no data requests of its own to the contract model.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeSettingsContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class KolinCoffeeSettingsModel extends BaseModel implements KolinCoffeeSettingsContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public KolinCoffeeSettingsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base class cleanup, then clears the Gson and Application fields so the model drops
     * both references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
