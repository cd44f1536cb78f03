/*
 * Sets out an add-scene screen whose view shows a scene's detail as a SceneDetailBean.DataBean,
 * while the model declares nothing.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.fenbenix.kolinsmart.bean.SceneDetailBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AddSceneContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showDetail(SceneDetailBean.DataBean bean);
    }

    interface   Model extends IModel{
    }
}
