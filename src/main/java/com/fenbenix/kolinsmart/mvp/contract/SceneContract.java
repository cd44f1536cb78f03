/*
 * Ties a scene screen to a model that returns WrapperRspEntity Observables to list scenes by type,
 * call homeShow with paging, delete a scene and control one by id. The view shows an ArrayList of
 * AWScenes.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.fenbenix.kolinsmart.awbean.AWScenes;
import com.fenbenix.kolinsmart.awbean.AWScenesList;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface SceneContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showDatas(ArrayList<AWScenes> scenes);
    }

    interface   Model extends IModel{

        /**
         * 获取场景列表
         */
        Observable<WrapperRspEntity<AWScenesList>> getSceneList(int type);

        /**
         * Takes a page number and a page size, unlike KolinHomeContract's homeShow.
         */
        Observable<WrapperRspEntity> homeShow(int page,int pageSize);

        /**
         * 删除场景
         */
        Observable<WrapperRspEntity> delScene(AWScenes scenesId);

        /**
         * Unlike delScene, which takes the whole AWScenes object, this takes the scene id as a
         * long.
         */
        Observable<WrapperRspEntity> ctrScene(long scenesId);
    }
}
