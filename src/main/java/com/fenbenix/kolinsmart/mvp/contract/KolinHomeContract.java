/*
 * Ties a home screen to a model that returns raw WrapperRspEntity Observables, one for a room id
 * and floor id pair and one to control a scene by its long id.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface KolinHomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }

    interface Model extends IModel {
        Observable<WrapperRspEntity> homeShow(int roomId,int floorId);
        Observable<WrapperRspEntity> ctrScene(long scenesId);
    }
}
