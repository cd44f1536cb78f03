/*
 * Fetches the newest version record from the Kolin API for the user screen and passes it to the
 * observer the presenter supplies; the Gson and Application fields are only stored and cleared.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLastVersionRsp;
import com.fenbenix.kolinsmart.mvp.contract.KolinUserContract;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class KolinUserModel extends BaseModel implements KolinUserContract.Model
{
	private Gson mGson;
	private Application mApplication;


	@Inject
	public KolinUserModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication)
	{
		super(repositoryManager);
		this.mGson = mGson;
		this.mApplication = mApplication;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}

	@Override
	public void GetVersion(KolinRxJavaObserver<KolinWrapperRspEntity<KolinLastVersionRsp>> observer) {
		// The platform argument is always the literal ANDROID; the call and its disposal run on io
		// and the observer's callbacks on the main thread. LoginModel.GetVersion sends the same
		// request.
		KolinApi.getAPI().getLastVersionInfo("ANDROID").subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
	}
}
