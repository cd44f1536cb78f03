/*
 * Covers registration and login. Each model method returns nothing and reports through the
 * KolinRxJavaObserver or KolinLoginCallback passed as its last argument, while the view supplies a
 * PermissionUtils.Permission. Response types differ by call: some are WrapperRspEntity and others
 * KolinWrapperRspEntity.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.entity.VersionInfo;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentity.KolinRegisterReq;
import com.fenbenix.kolinsmart.mvp.kolincallbacks.KolinLoginCallback;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface KolinRegisterContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        PermissionUtils.Permission getPermissions();
    }

     interface   Model extends IModel{
         /**
          * The upload's response comes back typed as WrapperRspEntity of VersionInfo.
          */
         void uploadHeadPic(String path, KolinRxJavaObserver<WrapperRspEntity<VersionInfo>> kolinRxJavaObserver);

         void requestRegisterIdentityCode(String modal, KolinRxJavaObserver<WrapperRspEntity<Object>> kolinRxJavaObserver);

         void registerUser(KolinRegisterReq bean, KolinRxJavaObserver<KolinWrapperRspEntity> kolinRxJavaObserver);

         /**
          * Unlike the other calls, login reports through a KolinLoginCallback rather than an
          * observer.
          */
         void login(String userName, String pwd, String phoneid, KolinLoginCallback kolinLoginCallback);

         /**
          * Its response is a KolinWrapperRspEntity, unlike requestRegisterIdentityCode, which
          * yields WrapperRspEntity of Object.
          */
         void requestRegisterIdentityCodeEmail(String bean, String type, KolinRxJavaObserver<KolinWrapperRspEntity> kolinRxJavaObserver);
     }
}
