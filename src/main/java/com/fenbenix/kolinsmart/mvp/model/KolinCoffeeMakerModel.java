/*
 * Keeps the repository manager, Gson and Application it receives by injection for the life of its
 * activity-scoped component, and lets them go on destroy; it defines no request methods.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.KolinCoffeeMakerContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class KolinCoffeeMakerModel extends BaseModel implements KolinCoffeeMakerContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public KolinCoffeeMakerModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * The base class teardown runs first, and only then are the Gson and Application references
     * cleared, so neither stays held after this point.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
