/*
 * Describes a curtain screen whose view sets an open or closed state view, shows the current
 * CurtainModel1 mode and sets its title text. The model declares nothing.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.fenbenix.kolinsmart.mvp.ui.activity.kolincurtain.curtainmanager.CurtainModel1;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface KolinCurtainContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setStateView(boolean open);

        void showState(CurtainModel1 curMode);

        void setTitle(String s);
    }

     interface   Model extends IModel{
     }
}
