/*
 * Performs the Kolin login and the latest-version query for the login screen. login sends the
 * username with the area code in front, and on a response carrying an access token saves the
 * username, starts the AW login through KolinRegisterModel with the JPush registration id, then
 * reports success and posts AWEvent.Login. It matches KolinRegisterModel.login except for how
 * loginaiyun is reached and that failures are not logged here.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentity.KolinLoginReq;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLastVersionRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLoginRsp;
import com.fenbenix.kolinsmart.mvp.contract.LoginContract;
import com.fenbenix.kolinsmart.mvp.kolincallbacks.KolinLoginCallback;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.SPUtils;
import com.fenbenix.kolinsmart.utils.ShowThrowable;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.superlog.SLog;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model
{
	private Gson mGson;
	private Application mApplication;


	@Inject
	public LoginModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication)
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
	public void login(String areaCode, final String username, final String password, final KolinLoginCallback callback)
	{
		KolinLoginReq req = new KolinLoginReq();
		// areaCode 86 with username 5551234 is sent as (86)5551234.
		req.setUsername("(" + areaCode + ")" + username);
		req.setPassword(password);
		KolinApi.getAPI().login(req.getGrant_type(),req.getScope(),req.getClient_id(),req.getClient_secret(),req.getUsername(),req.getPassword(),req.getRefresh_token()).
				compose(RxGenericHelper.subIoObMain()).subscribe(new KolinRxJavaObserver<KolinLoginRsp>() {
			@Override
			public void onNext(KolinLoginRsp rsp) {
				// Only a non-null access token counts as success; otherwise the response reaches
				// callback.onError as ShowThrowable.
				if(rsp.getAccess_token() != null) {
					SPUtils.putString("username", username);
					SPUtils.initCache(username);
					// A new KolinRegisterModel is built only to reach loginaiyun, sharing this
					// model's repository manager, Gson and Application; AW_TOKEN handles the AW
					// result, which is not waited for, so callback.onSuccess follows at once.
					new KolinRegisterModel(mRepositoryManager, mGson, mApplication).loginaiyun(username, password,
							JPushInterface.getRegistrationID(AppContext.getContext()), KolinRegisterModel.AW_TOKEN);
					callback.onSuccess(rsp);
					SLog.i("-----Login------");
					RxBus.get().send(new AWEvent.Login(true));
				}else {
					callback.onError(new ShowThrowable(rsp));
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// The Throwable goes to the callback after the base observer's handling; unlike
				// the register model's login, it is not logged here.
				callback.onError(e);
			}
		});
	}

	@Override
	public void GetVersion(KolinRxJavaObserver<KolinWrapperRspEntity<KolinLastVersionRsp>> observer) {
		// Same request as KolinUserModel.GetVersion: platform ANDROID, work on io, observer
		// callbacks on the main thread.
		KolinApi.getAPI().getLastVersionInfo("ANDROID").subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
	}
}
