/*
 * Handles a scene list screen. The model fetches, deletes, updates and runs scenes and calls
 * homeShow, each returning an Observable of KolinWrapperRspEntity. The view shows the scenes as an
 * ArrayList of KolinScene.
 */
package com.fenbenix.kolinsmart.mvp.contract;

import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.kolinbean.KolinScene;
import com.fenbenix.kolinsmart.kolinbean.KolinScenesList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface KolinSceneContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showDatas(ArrayList<KolinScene> scenes);
    }

    interface   Model extends IModel{
        /**
         * Only getSceneList types its payload, as KolinScenesList; the other calls return the raw
         * wrapper.
         */
        Observable<KolinWrapperRspEntity<KolinScenesList>> getSceneList();
        Observable<KolinWrapperRspEntity> delScene(long mSceneId);
        Observable<KolinWrapperRspEntity> updateScene(KolinScene detail);
        Observable<KolinWrapperRspEntity> runScene(long mSceneId);

        Observable<KolinWrapperRspEntity> homeShow(boolean isd, long roomId);
    }
}
