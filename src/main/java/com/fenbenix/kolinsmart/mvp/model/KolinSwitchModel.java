/*
 * Holds the repository manager, Gson and Application for the Kolin switch screen's model and adds
 * no requests; onDestroy clears the two fields after the base cleanup.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.mvp.contract.KolinSwitchContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class KolinSwitchModel extends BaseModel implements KolinSwitchContract.Model
{
	private Gson mGson;
	private Application mApplication;


	@Inject
	public KolinSwitchModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication)
	{
		super(repositoryManager);
		this.mGson = mGson;
		this.mApplication = mApplication;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// After this no code may read the two fields.
		this.mGson = null;
		this.mApplication = null;
	}
}
