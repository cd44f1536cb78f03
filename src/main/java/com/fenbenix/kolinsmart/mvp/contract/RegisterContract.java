/*
 * Covers registration and login through callbacks. Every model method returns nothing and reports
 * through the KolinRxJavaObserver or LoginCallback given as its last argument, and the view
 * supplies a PermissionUtils.Permission.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.fenbenix.kolinsmart.di.module.entity.RegisterReq;
import com.fenbenix.kolinsmart.di.module.entity.VersionInfo;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.callbacks.LoginCallback;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface RegisterContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        PermissionUtils.Permission getPermissions();
    }

     interface   Model extends IModel{
         void uploadHeadPic(String path, KolinRxJavaObserver<WrapperRspEntity<VersionInfo>> kolinRxJavaObserver);

         void requestRegisterIdentityCode(String modal, KolinRxJavaObserver<WrapperRspEntity<Object>> kolinRxJavaObserver);

         /**
          * Takes a RegisterReq and yields WrapperRspEntity of Object, where KolinRegisterContract
          * uses KolinRegisterReq and KolinWrapperRspEntity.
          */
         void registerUser(RegisterReq bean, KolinRxJavaObserver<WrapperRspEntity<Object>> kolinRxJavaObserver);

         /**
          * The LoginCallback passed here offers onSuccess with a UserInfoBean and onError with a
          * throwable.
          */
         void login(String userName, String pwd, String phoneid, LoginCallback kolinLoginCallback);
     }
}
