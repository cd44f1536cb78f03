/*
 * Covers login. The model logs in through a KolinLoginCallback and fetches the latest version
 * through a KolinRxJavaObserver. The view's only method is updataVersion.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLastVersionRsp;
import com.fenbenix.kolinsmart.mvp.kolincallbacks.KolinLoginCallback;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void updataVersion();
    }

     interface   Model extends IModel{
         /**
          * Neither model method returns a value; results come back through the argument passed
          * last.
          */
         void login(String userName, String pwd, String phoneid, KolinLoginCallback kolinLoginCallback);
         void GetVersion(KolinRxJavaObserver<KolinWrapperRspEntity<KolinLastVersionRsp>> kolinRxJavaObserver);
     }
}
