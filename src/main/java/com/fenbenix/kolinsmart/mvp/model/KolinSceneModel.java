/*
 * Exposes the Kolin scene requests (list, run, delete, update and home-view flag) as Observables
 * for the scene presenter. Each method builds its chain from KolinApi and composes
 * RxGenericHelper.subIoObMain onto it, then returns it without subscribing, so the caller owns the
 * subscription and its disposal. homeShow is the only two-step chain: it reads one scene and
 * writes it back.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.kolinbean.KolinScene;
import com.fenbenix.kolinsmart.kolinbean.KolinScenesList;
import com.fenbenix.kolinsmart.mvp.contract.KolinSceneContract;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.netlib.retrofit.KolinRequestBody;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;


@ActivityScope
public class KolinSceneModel extends BaseModel implements KolinSceneContract.Model
{
	private Gson mGson;
	private Application mApplication;


	@Inject
	public KolinSceneModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication)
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
	public Observable<KolinWrapperRspEntity<KolinScenesList>> getSceneList() {
		return KolinApi.getAPI().getScenes().compose(RxGenericHelper.subIoObMain());
	}

	@Override
	public Observable<KolinWrapperRspEntity> runScene(long family) {
		return KolinApi.getAPI().runScene(family).compose(RxGenericHelper.subIoObMain());
	}

	@Override
	public Observable<KolinWrapperRspEntity> delScene(long id) {
		return KolinApi.getAPI().delScene(id).compose(RxGenericHelper.subIoObMain());
	}

	@Override
	public Observable<KolinWrapperRspEntity> updateScene(KolinScene scene) {
		// The whole KolinScene is serialised as the body through KolinRequestBody.
		return KolinApi.getAPI().updateScene(KolinRequestBody.create(scene)).compose(RxGenericHelper.subIoObMain());
	}

	@Override
	public Observable<KolinWrapperRspEntity> homeShow(boolean isShow, long id) {
		// PUT scenes takes the whole scene: fetch it, set the flag, send it back.
		return KolinApi.getAPI().getOneScene(id).flatMap(rsp -> {
			// The fetched scene is changed in place and sent back whole; an exception thrown in
			// this lambda, such as from a response without data, reaches the subscriber as
			// onError.
			rsp.getData().setInHomeView(isShow);
			return KolinApi.getAPI().updateScene(KolinRequestBody.create(rsp.getData()));
		}).compose(RxGenericHelper.subIoObMain());
	}
}
