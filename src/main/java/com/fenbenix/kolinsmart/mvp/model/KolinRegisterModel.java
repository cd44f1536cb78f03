/*
 * Sends the requests behind the Kolin account screens: registration, head-picture upload,
 * verification codes and login, each result going to the observer or callback the presenter passes
 * in. Most methods build a request body, run the call and its disposal on the io scheduler and
 * deliver results on the Android main thread. login chains two back ends: once the Kolin server
 * returns an access token it stores the username, starts loginaiyun against AWApi with the JPush
 * registration id, and reports success without waiting for that second call. The Gson and
 * Application fields are only stored and cleared here.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.app.Application;

import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.entity.LoginReqDataBean;
import com.fenbenix.kolinsmart.di.module.entity.UserInfoBean;
import com.fenbenix.kolinsmart.di.module.entity.VersionInfo;
import com.fenbenix.kolinsmart.di.module.entity.WrapperReqEntity;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentity.KolinLoginReq;
import com.fenbenix.kolinsmart.di.module.kolinentity.KolinRegisterReq;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLoginRsp;
import com.fenbenix.kolinsmart.mvp.callbacks.LoginCallback;
import com.fenbenix.kolinsmart.mvp.contract.KolinRegisterContract;
import com.fenbenix.kolinsmart.mvp.kolincallbacks.KolinLoginCallback;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.KolinApi;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.SPUtils;
import com.fenbenix.kolinsmart.utils.ShowThrowable;
import com.fenbenix.kolinsmart.utils.kolinutils.Validator;
import com.fenbenix.netlib.retrofit.KolinRequestBody;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.fenbenix.netlib.retrofit.utils.RxGenericHelper;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.superlog.SLog;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class KolinRegisterModel extends BaseModel implements KolinRegisterContract.Model
{
	private Gson mGson;
	private Application mApplication;


	@Inject
	public KolinRegisterModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication)
	{
		super(repositoryManager);
		this.mGson = mGson;
		this.mApplication = mApplication;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Nulled after the base cleanup, so no method may read these fields once onDestroy has
		// run.
		this.mGson = null;
		this.mApplication = null;
	}

	/**
	 * 注册kolin平台用户
	 * @param req
	 * @param observer
	 */
	@Override
	public void registerUser(KolinRegisterReq req, KolinRxJavaObserver<KolinWrapperRspEntity> observer)
	{
		// req becomes a KolinRequestBody; observeOn puts the observer's onNext and onError on the
		// main thread, where views may be touched.
		KolinApi.getAPI().register(KolinRequestBody.create(req)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
	}

	@Override
	public void uploadHeadPic(String basePic, KolinRxJavaObserver<WrapperRspEntity<VersionInfo>> observer) {
		// The body nests as action UploadFile with data holding file and type; basePic goes into
		// file unchanged and type is always jpeg.
		Map<String, Object> map = new HashMap<>();
		map.put("file", basePic);
		map.put("type", "jpeg");
		Map<String, Object> mapData = new HashMap<>();
		mapData.put("action","UploadFile");
		mapData.put("data",map);
		AWApi.getAPI().UploadFile(MyRequestBody.create(mapData)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
	}

	@Override
	public void requestRegisterIdentityCode(String uid, KolinRxJavaObserver<WrapperRspEntity<Object>> observer) {
		// Only data is set on this wrapper, with uid under identity; action and source are not set
		// here, unlike in loginaiyun.
		WrapperReqEntity wrapper = new WrapperReqEntity();
		HashMap<String, Object> data = new HashMap<>();
		data.put("identity",uid);
		wrapper.setData(data);
		AWApi.getAPI().requestRegisterIdentityCode(MyRequestBody.create(wrapper)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
	}

	@Override
	public void requestRegisterIdentityCodeEmail(String areaCode, String username, KolinRxJavaObserver<KolinWrapperRspEntity> observer) {
		// Email is tested first: EMAIL if Validator.isEmail passes, else PHONE if isMobile passes,
		// else an empty string is sent as the type.
		String kolinBeenType = Validator.isEmail(username) ? "EMAIL" : (Validator.isMobile(username) ? "PHONE" : "");
		// The target uses the same shape as the login name, so areaCode 86 and username 5551234
		// give (86)5551234; the area code is added even for an email address.
		KolinApi.getAPI().getCatcha(kolinBeenType,"(" + areaCode + ")"+username).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
	}

	/**
	 * 登陆接口
	 * @param areaCode
	 * @param username
	 * @param password
	 * @param callback
	 */
	@Override
	public void login(String areaCode, final String username, final String password, final KolinLoginCallback callback)
	{
		KolinLoginReq req = new KolinLoginReq();
		req.setUsername("(" + areaCode + ")" + username);
		req.setPassword(password);
		// Only username and password are set above, so grant type, scope, client id, secret and
		// refresh token are whatever KolinLoginReq already holds; all go as separate arguments.
		KolinApi.getAPI().login(req.getGrant_type(),req.getScope(),req.getClient_id(),req.getClient_secret(),req.getUsername(),req.getPassword(),req.getRefresh_token()).
				compose(RxGenericHelper.subIoObMain()).subscribe(new KolinRxJavaObserver<KolinLoginRsp>() {
			@Override
			public void onNext(KolinLoginRsp rsp) {
				// A non-null access token is the only success test; any other response reaches
				// callback.onError wrapped in ShowThrowable.
				if(rsp.getAccess_token() != null) {
					SPUtils.putString("username", username);
					SPUtils.initCache(username);
					// Started before callback.onSuccess and not awaited; its outcome only reaches
					// AW_TOKEN, so an AW failure never turns this Kolin login into an error.
					loginaiyun(username, password, JPushInterface.getRegistrationID(AppContext.getContext()), AW_TOKEN);
					callback.onSuccess(rsp);
					SLog.i("-----Login------");
					// loginaiyun sends another Login(true) event of its own when its call
					// succeeds.
					RxBus.get().send(new AWEvent.Login(true));
				}else {
					callback.onError(new ShowThrowable(rsp));
				}
			}

			@Override
			public void onError(Throwable e) {
				// super.onError runs first, then the error is logged and the same Throwable is
				// passed to the callback.
				super.onError(e);
				SLog.e("-----Login-----e"+e.toString());
				callback.onError(e);
			}
		});
	}

	/** The AW session a Kolin login also opens: its keyCode under "token", as RegisterActivity's auto-login stores it. */
	static final LoginCallback AW_TOKEN = new LoginCallback() {
		@Override
		public void onSuccess(UserInfoBean bean) {
			ETSave.getInstance(AppContext.getContext()).put("token", bean.getKeyCode());
		}

		// An AW login failure is dropped: no token is written and nothing is reported.
		@Override
		public void onError(Throwable throwable) {
		}
	};

	/**
	 * 登陆接口
	 * @param username
	 * @param password
	 * @param jgid
	 * @param callback
	 */
	public void loginaiyun(final String username, final String password, final String jgid, final LoginCallback callback)
	{
		// Logs in to AWApi with action login and source android, carrying username, password and
		// jgid; both login methods pass the JPush registration id as jgid.
		WrapperReqEntity<LoginReqDataBean> reqdata = new WrapperReqEntity<>();
		reqdata.setAction("login");
		reqdata.setSource("android");
		LoginReqDataBean dataBean = new LoginReqDataBean();
		dataBean.setUserName(username);
		dataBean.setPassWord(password);
		dataBean.setJgid(jgid);
		reqdata.setData(dataBean);
		AWApi.getAPI().login(MyRequestBody.create(reqdata)).compose(RxGenericHelper.subIoObMain()).
				subscribe(new KolinRxJavaObserver<WrapperRspEntity<UserInfoBean>>()
				{
					@Override
					public void onNext(WrapperRspEntity<UserInfoBean> response)
					{
						// Status 1 alone is success: the username is stored and its cache set up
						// again, callback gets the UserInfoBean and an AWEvent.Login(true) is
						// sent; any other status reaches callback.onError as ShowThrowable.
						if (1 == response.getStatus())
						{
							SPUtils.putString("username", username);
							SPUtils.initCache(username);
							callback.onSuccess(response.getData());
							SLog.i("-----Login------");
							RxBus.get().send(new AWEvent.Login(true));
						} else {
							callback.onError(new ShowThrowable(response));
						}
					}

					@Override
					public void onError(Throwable e)
					{
						// Network or parse failures skip onNext and go to the callback here, after
						// the base observer's own handling.
						super.onError(e);
						callback.onError(e);
					}
				});
	}
}
