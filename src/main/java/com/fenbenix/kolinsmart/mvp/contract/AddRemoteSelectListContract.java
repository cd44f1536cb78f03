/*
 * Declares an empty view and model pair; neither adds methods to IView or IModel.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AddRemoteSelectListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }

    interface   Model extends IModel{
    }
}
