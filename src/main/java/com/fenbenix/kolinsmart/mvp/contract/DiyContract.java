/*
 * Connects a screen for learning and saving custom keys to its model. The model asks a device, by
 * id, to learn a signal and saves the remote, each returning an Observable of a wrapped response.
 * The view toggles loading, shows and hides a learning dialog, and receives the outcome.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.fenbenix.kolinsmart.bean.AddRemoteReqBean;
import com.fenbenix.kolinsmart.di.module.entity.DivLearnResultBean;
import com.fenbenix.kolinsmart.di.module.entity.DiySaveResultBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface DiyContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * 显示加载对话框
         */

        void showLoading(boolean isShow);

        void showLeanKeyDialog();

        void hideLeanKeyDialog();

        /**
         * Receives the learned result as a string.
         */
        void learnSuccess(String result);

        /**
         * Receives a key id once a save has succeeded.
         */
        void saveSuccess(int keyId);

        void learnFail();
    }

    interface   Model extends IModel{

        Observable<WrapperRspEntity<DivLearnResultBean>> diyLearn(String deviceId);

        Observable<WrapperRspEntity<DiySaveResultBean>> saveRemote(AddRemoteReqBean.DataBean diyInfo);
    }
}
