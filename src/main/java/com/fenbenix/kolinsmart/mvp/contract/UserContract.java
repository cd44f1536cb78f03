/*
 * Ties a user screen to a model that fetches version info into a KolinRxJavaObserver, and to a
 * view that is told to update the version.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.fenbenix.kolinsmart.di.module.entity.VersionInfo;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface UserContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void updataVersion();
    }

     interface   Model extends IModel{
         /**
          * Typed as WrapperRspEntity of VersionInfo, where KolinUserContract's GetVersion uses
          * KolinWrapperRspEntity of KolinLastVersionRsp.
          */
         void GetVersion(KolinRxJavaObserver<WrapperRspEntity<VersionInfo>> kolinRxJavaObserver);
     }
}
