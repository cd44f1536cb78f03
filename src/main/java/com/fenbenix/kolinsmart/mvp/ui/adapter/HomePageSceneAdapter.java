/*
 * Shows scenes in a RecyclerView through one item delegate, so every row uses the
 * homepage_scenes_item layout. Each row sets the scene name and an icon resource that
 * SceneIconRelate picks from the scene's img value.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWScenes;
import com.fenbenix.kolinsmart.utils.Constant.SceneIconRelate;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HomePageSceneAdapter extends MultiItemTypeAdapter<AWScenes>{
    public HomePageSceneAdapter(Context context, List<AWScenes> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<AWScenes>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.homepage_scenes_item;
            }

            @Override
            public boolean isForViewType(AWScenes item, int position) {
                // Returning true for every item makes this the only view type in the list.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, AWScenes awScenes, int position) {
                // The scene's img value is mapped to a local drawable id rather than loaded as an
                // image.
                int img = SceneIconRelate.getHomeSceneIcon(awScenes.img);
                holder.setText(R.id.tv_scene_name,awScenes.sceneName);
                holder.setImageResource(R.id.iv_scene, img);
            }
        });
    }
}
