/*
 * Presenter for a user screen that asks the model for the latest published version and tells the
 * view when that version is newer than the installed build. The constructor hands the model and
 * view to BasePresenter and keeps an error handler, the Application, an image loader and an app
 * manager, and onDestroy drops these four references. getVersion shows loading. The model's
 * observer then hides it and either records the download URL and compares version codes, or shows
 * a failure toast.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLastVersionRsp;
import com.fenbenix.kolinsmart.mvp.contract.KolinUserContract;
import com.fenbenix.kolinsmart.utils.APKVersionCodeUtils;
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
public class KolinUserPresenter extends BasePresenter<KolinUserContract.Model, KolinUserContract.View> {

    private RxErrorHandler mErrorHandler;

    private Application mApplication;

    private ImageLoader mImageLoader;

    private AppManager mAppManager;

    @Inject
    public KolinUserPresenter(KolinUserContract.Model model, KolinUserContract.View rootView,
                              RxErrorHandler handler, Application application,
                              ImageLoader imageLoader, AppManager appManager) {

        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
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
     * 获取版本信息
     */
    public void getVersion() {
        mRootView.showLoading();
        mModel.GetVersion(new KolinRxJavaObserver<KolinWrapperRspEntity<KolinLastVersionRsp>>() {
            @Override
            public void onNext(KolinWrapperRspEntity<KolinLastVersionRsp> kolinLastVersionRspKolinWrapperRspEntity) {
                // A null view means the screen has been torn down, so the response is ignored and
                // nothing is hidden or shown.
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                if (kolinLastVersionRspKolinWrapperRspEntity.isOk() && kolinLastVersionRspKolinWrapperRspEntity.getData() != null) {
                    SLog.e("最新版本信息：" + kolinLastVersionRspKolinWrapperRspEntity.getData().toString());
                    // The download URL goes into the shared static before the comparison, so it is
                    // replaced on every successful response, even when no update is offered.
                    NetGlobal.DOWN_URL = kolinLastVersionRspKolinWrapperRspEntity.getData().getDownloadUrl();
                    double version = kolinLastVersionRspKolinWrapperRspEntity.getData().getVersionCode();
                    Log.e("user presenter version","" + version);
                    double nowVersionCode = APKVersionCodeUtils.getVersionCode(mApplication);
                    // The comparison is strictly greater: a server value of 12 against an
                    // installed 11 calls updataVersion, while 11 against 11 does nothing.
                    if (version > nowVersionCode) {
                        mRootView.updataVersion();
                    }
                } else {
                    ToastUtill.showToast(mApplication, R.string.get_version_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The null check comes before super.onError, so once the view is gone the base
                // observer's error handling is skipped as well.
                if (mRootView == null) {
                    return;
                }
                super.onError(e);
                mRootView.hideLoading();
            }

        });
    }

}
