/*
 * Presenter behind the login flow: it forwards credential logins to the model, checks the latest
 * version against the installed build, and on startup chooses between the login screen and an
 * automatic login. getVersion and getVersionAndLogin both show loading, call the model's
 * GetVersion, and hide loading in the observer before acting. getVersionAndLogin chains into login
 * when no update is needed, then starts LoginActivity or MainActivity with the caller's context.
 * showUpdata builds an update dialog whose update button hands off to toGooglePlay.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLastVersionRsp;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLoginRsp;
import com.fenbenix.kolinsmart.mvp.contract.LoginContract;
import com.fenbenix.kolinsmart.mvp.kolincallbacks.KolinLoginCallback;
import com.fenbenix.kolinsmart.mvp.ui.activity.LoginActivity;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.utils.APKVersionCodeUtils;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.global.NetGlobal;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.superlog.SLog;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {

    /**
     * The error handler is public, unlike the other injected references, and onDestroy sets it to
     * null like the rest.
     */
    public RxErrorHandler mErrorHandler;

    private Application mApplication;

    private ImageLoader mImageLoader;

    private AppManager mAppManager;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView,
                          RxErrorHandler handler, Application application,
                          ImageLoader imageLoader, AppManager appManager) {

        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after the base teardown so the presenter holds none of them once the
        // screen is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * 登录
     * @param varUserSign
     * @param username
     * @param password
     */
    public void login(String varUserSign,String username,String password,KolinLoginCallback kolinLoginCallback) {
        // Pure pass-through: no loading indicator is shown here, and the result reaches the caller
        // only through kolinLoginCallback.
        mModel.login(varUserSign,username,password,kolinLoginCallback);
    }

    public void getVersion() {
        // Loading is shown before the request and hidden in both observer paths, unless the view
        // is already gone.
        mRootView.showLoading();
        mModel.GetVersion(new KolinRxJavaObserver<KolinWrapperRspEntity<KolinLastVersionRsp>>() {
            @Override
            public void onNext(KolinWrapperRspEntity<KolinLastVersionRsp> kolinLastVersionRspKolinWrapperRspEntity) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                if (kolinLastVersionRspKolinWrapperRspEntity.isOk() && kolinLastVersionRspKolinWrapperRspEntity.getData() != null) {
                    // The shared NetGlobal.DOWN_URL takes the server's URL on each successful
                    // response, before the version comparison and whatever its result.
                    NetGlobal.DOWN_URL = kolinLastVersionRspKolinWrapperRspEntity.getData().getDownloadUrl();
                    double version = kolinLastVersionRspKolinWrapperRspEntity.getData().getVersionCode();
                    Log.e(TAG,"version= " + version);
                    Log.e(TAG,"getVersionCode= " + APKVersionCodeUtils.getVersionCode(mApplication));
                    // The installed code is read twice, once for the log and once here. An update
                    // is offered only when the server value is strictly greater, so 5 against 4
                    // offers one and 4 against 4 does not.
                    if (version  > APKVersionCodeUtils.getVersionCode(mApplication)) {
                        mRootView.updataVersion();
                    }
                } else {
                    ToastUtill.showToast(mApplication, R.string.get_version_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Returning before super.onError means a torn-down view also skips the base
                // observer's error handling.
                if (mRootView == null) {
                    return;
                }
                super.onError(e);
                mRootView.hideLoading();
            }
        });
    }

    // 获取新版本信息,进行自动登陆判断
    public void getVersionAndLogin(String countryNumber,String phone,String pw,Context context) {
        // Routing on startup: a newer server version or any failure sends the user to
        // LoginActivity, otherwise the passed credentials are tried and MainActivity opens on
        // success. The caller's context is captured by every callback and used for all navigation,
        // so it must remain usable until the request finishes.
        mRootView.showLoading();
        mModel.GetVersion(new KolinRxJavaObserver<KolinWrapperRspEntity<KolinLastVersionRsp>>() {
            @Override
            public void onNext(KolinWrapperRspEntity<KolinLastVersionRsp> kolinLastVersionRspKolinWrapperRspEntity) {
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                if (kolinLastVersionRspKolinWrapperRspEntity.isOk() && kolinLastVersionRspKolinWrapperRspEntity.getData() != null) {
                    KolinLastVersionRsp serData = kolinLastVersionRspKolinWrapperRspEntity.getData();
                    SLog.e("最新版本信息：" + serData.toString());
                    // Unlike getVersion, this path sets the shared download URL to a fixed store
                    // address instead of the one in the response.
                    NetGlobal.DOWN_URL = "https://play.google.com/store/apps/details?id=com.fenbenix.kolinsmart";
                    double version = serData.getVersionCode();
                    Log.e(TAG,version + " -- getVersionCode= " + APKVersionCodeUtils.getVersionCode(mApplication));
                    // An available update skips the automatic login and goes straight to
                    // LoginActivity. An equal or lower server code falls through to login with the
                    // passed country number, phone and password.
                    if (version  > APKVersionCodeUtils.getVersionCode(mApplication)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }else{
                        login(countryNumber, phone, pw, new KolinLoginCallback() {
                            @Override
                            public void onSuccess(KolinLoginRsp rsp) {
                                Log.e(TAG,"自动登陆成功:   ");
                                // The access token is persisted under the key auth before
                                // MainActivity is started.
                                ETSave.getInstance(context).put("auth",rsp.getAccess_token());
                                Intent intent = new Intent(context, MainActivity.class);
                                context.startActivity(intent);
                            }
                            @Override
                            public void onError(Throwable e) {
                                Log.e(TAG,"自动登陆失败:   ");
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                        });
                    }
                } else {
                    // A response that is not ok, or that carries no data, still lands on
                    // LoginActivity, with a failure toast.
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    ToastUtill.showToast(mApplication, R.string.get_version_fail);
                }
            }
            @Override
            public void onError(Throwable e) {
                // When the view is gone no navigation happens at all. Otherwise a network error
                // shows the failure toast and opens LoginActivity, the same outcome as a bad
                // response.
                if (mRootView == null) {
                    return;
                }
                super.onError(e);
                mRootView.hideLoading();
                ToastUtill.showToast(mApplication, R.string.get_version_fail);
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 弹出更新版本对话框
     * @param title
     * @param content
     */
    public void showUpdata(String title, String content, Context context){
        // Inflates dialog_updata into a dialog themed with MyDialog, and the tip text is set from
        // the discover_new_version_update string resource.
        AlertDialog.Builder builder =new AlertDialog.Builder(context,R.style.MyDialog);
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_updata,null);
        TextView titleV = view.findViewById(R.id.tv_update_tips);
        TextView updateV = view.findViewById(R.id.tv_update);
        TextView cancelV = view.findViewById(R.id.tv_cancel_update);
        titleV.setText(R.string.discover_new_version_update);

        builder.setView(view);
        //显示生成的对话框
        builder.create();
        // show both builds and displays the dialog and returns the instance whose dismiss the
        // cancel button needs. Touching outside the dialog does not close it.
        AlertDialog alertDialog=builder.show();
        alertDialog.setCanceledOnTouchOutside(false);

        // The update button only launches the store and leaves the dialog open, while the cancel
        // button dismisses it.
        updateV.setOnClickListener(v -> toGooglePlay(context));
        cancelV.setOnClickListener(v -> alertDialog.dismiss());

    }

    private void toGooglePlay(Context context){
        // Tries the market URI first and falls back to the web page of the same listing. Each
        // start is guarded by resolveActivity, so no activity-not-found error is thrown, and if
        // neither URI resolves nothing happens.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.fenbenix.kolinsmart"));
        if (intent.resolveActivity(context.getPackageManager()) !=null )//可以接收
            context.startActivity(intent);
        else{
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.fenbenix.kolinsmart"));
            if (intent.resolveActivity(context.getPackageManager()) != null)
                context.startActivity(intent);
        }
    }

}
