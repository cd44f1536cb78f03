/*
 * Ties a user screen to a model that fetches the latest version into a KolinRxJavaObserver, and to
 * a view that is told to update the version.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLastVersionRsp;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface KolinUserContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void updataVersion();
    }

     interface   Model extends IModel{
         /**
          * Returns nothing; the KolinLastVersionRsp arrives through the observer passed in.
          */
         void GetVersion(KolinRxJavaObserver<KolinWrapperRspEntity<KolinLastVersionRsp>> kolinRxJavaObserver);
     }
}
