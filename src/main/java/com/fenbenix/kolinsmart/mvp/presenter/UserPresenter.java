/*
 * Presenter for the user screen that checks for a newer app version. getVersion shows loading and
 * passes an observer to the model. A successful reply stores the download URL in the global
 * NetGlobal.DOWN_URL. If the server version is above the installed version code, the view is asked
 * to update. onDestroy releases the injected collaborators after the base cleanup.
 */
package com.fenbenix.kolinsmart.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.entity.VersionInfo;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.UserContract;
import com.fenbenix.kolinsmart.utils.APKVersionCodeUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.global.NetGlobal;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class UserPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public UserPresenter(UserContract.Model model, UserContract.View rootView, RxErrorHandler handler,
                         Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Loading is shown here and hidden in both observer callbacks, unless the view has already
     * gone by the time the reply arrives.
     */
    public void getVersion() {
        mRootView.showLoading();

        mModel.GetVersion(new KolinRxJavaObserver<WrapperRspEntity<VersionInfo>>() {
            @Override
            public void onNext(WrapperRspEntity<VersionInfo> entity) {
                // Returns early when the view is gone, so no view or toast call is made after the
                // screen is torn down.
                if (mRootView == null) {
                    return;
                }
                mRootView.hideLoading();
                // Status 1 with a non-null payload counts as success. A non-1 status or a missing
                // payload both fall through to the failure toast.
                if (1 == entity.getStatus() && entity.getData() != null) {
                    // Stored before the version comparison, so the download URL is updated even
                    // when no update is offered.
                    NetGlobal.DOWN_URL = entity.getData().getDown();

                    double dVersion = entity.getData().getVersion();
                    Log.e("user presenter version", "" + dVersion);
                    // The double from the server is compared with the installed version code. For
                    // example, a server value of 3.0 against an installed code of 2 triggers
                    // updataVersion, while 2.0 against 2 does nothing.
                    if (dVersion > APKVersionCodeUtils.getVersionCode(mApplication)) {
                        mRootView.updataVersion();
                    }
                } else {
                    ToastUtill.showToast(mApplication, R.string.get_version_fail);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mRootView == null) {
                    return;
                }
                // Delegates to the base observer's error handling first, then hides loading.
                super.onError(e);
                mRootView.hideLoading();
            }
        });
    }
}
