/*
 * Repeats the learn-and-save contract without extending IView or IModel, so the view declares its
 * own no-argument showLoading and hideLoading besides the boolean overload.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.fenbenix.kolinsmart.bean.AddRemoteReqBean;
import com.fenbenix.kolinsmart.di.module.entity.DivLearnResultBean;
import com.fenbenix.kolinsmart.di.module.entity.DiySaveResultBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;

import io.reactivex.Observable;

public interface EasyDiyCommonContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View {

        /**
         * 显示加载对话框
         */

        void showLoading();

        void hideLoading();

        void showLoading(boolean isShow);

        void showLeanKeyDialog();

        void hideLeanKeyDialog();

        void learnSuccess(String result);

        void saveSuccess(int keyId);

        void learnFail();
    }

    interface   Model {

        /**
         * Same signatures as DiyContract's model, so a single class can implement both.
         */
        Observable<WrapperRspEntity<DivLearnResultBean>> diyLearn(String deviceId);

        Observable<WrapperRspEntity<DiySaveResultBean>> saveRemote(AddRemoteReqBean.DataBean diyInfo);
    }
}
