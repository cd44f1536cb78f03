/*
 * Binds a list of AWScenes to home scene cells, each showing the scene name and an icon picked
 * from the scene's img value. The list passed to the constructor replaces the empty list handed to
 * the parent, and setData swaps in a new list and redraws.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWScenes;
import com.fenbenix.kolinsmart.utils.Constant.SceneIconRelate;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class KolinHomeSceneAdapter extends DefaultAdapter<AWScenes> {

    private Activity context;    // 列表的父Activity

    public KolinHomeSceneAdapter(Activity context, List<AWScenes> data) {
        // The parent gets an empty list, and the next lines then point mInfos at the caller's
        // list. The adapter works on that same list object, so the caller's later changes show
        // after a notify.
        super(new ArrayList<>());
        this.context =  context;
        this.mInfos = data;
    }

    /**
     * 设置数据
     * 1.传入实体类  mInfos 是父类中的
     * 2.调用notifyDataSetChanged()系统方法更新数据
     * @param mScenes
     */
    public void setData(List<AWScenes> mScenes) {
        this.mInfos = mScenes;
        notifyDataSetChanged();
    }

    /**
     * 获取内容布局
     * @param view
     * @param viewType
     * @return
     */
    @Override
    public BaseHolder<AWScenes> getHolder(View view, int viewType) {
        return new BaseHolder<AWScenes>(view) {
            @Override
            public void setData(AWScenes data, int position) {
                //适配显示
                ImageView sceneIcon = itemView.findViewById(R.id.iv_item_home_scene);
                TextView scenesName = itemView.findViewById(R.id.tv_item_home_scene);
                scenesName.setText(data.sceneName);
                // The icon resource id is looked up by img through
                // SceneIconRelate.getHomeSceneIcon and set on every bind, so a recycled cell never
                // keeps the previous scene's icon.
                sceneIcon.setImageResource(SceneIconRelate.getHomeSceneIcon(data.img));
            }
        };
    }

    /** 返回适配器要使用的布局文件*/
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.kolin_xr_item_home_scene;
    }
}
