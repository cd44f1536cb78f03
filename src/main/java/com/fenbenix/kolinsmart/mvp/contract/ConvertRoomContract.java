/*
 * Describes a screen whose view shows a list of AreaBean rooms; its model interface declares no
 * methods of its own.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.fenbenix.kolinsmart.di.module.entity.AreaBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface ConvertRoomContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showRoom(List<AreaBean> data);
    }

     interface   Model extends IModel{
     }
}
