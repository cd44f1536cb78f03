/*
 * Ties a remote-saving screen to its model. The model saves a remote and tests it, each call
 * returning an Observable of a WrapperRspEntity wrapping Object, and the view has a single method
 * for a successful save.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.fenbenix.kolinsmart.bean.AddRemoteReqBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AddRemoteSelectBrandContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Tells the screen that a remote was saved.
         */
        void onSaveRemoteSuccessful();
    }

    interface Model extends IModel {
        Observable<WrapperRspEntity<Object>> saveRemote(AddRemoteReqBean.DataBean model);

        /**
         * Both test calls take a device id and a remote id; testRemoteKey also takes a control
         * type and a key id.
         */
        Observable<WrapperRspEntity<Object>> testPower(String deviceId, String remoteId);

        Observable<WrapperRspEntity<Object>> testRemoteKey(String controlType, String deviceId, String remoteId, String keyId);
    }
}
