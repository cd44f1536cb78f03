/*
 * Shows a grid of scene icons where at most one is marked selected. click clears every flag, sets
 * the one at the given position and redraws. Each row looks up its drawable by the bean's icon key
 * and picks its background from the selection flag.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.SceneIconBean;
import com.fenbenix.kolinsmart.utils.Constant.SceneIconRelate;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class SceneIconAdapter extends DefaultAdapter<SceneIconBean> {

    public SceneIconAdapter(List<SceneIconBean> infos) {
        super(infos);
    }

    /**
     * Single-choice selection: all beans are unselected before the chosen one is set. A position
     * outside the list throws from List.get after the flags have already been cleared.
     */
    public void click(int position) {
        for (SceneIconBean sceneIconBean : mInfos) {
            sceneIconBean.setSelected(false);
        }
        mInfos.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_scene_icon_list;
    }

    @Override
    public BaseHolder<SceneIconBean> getHolder(View v, int viewType) {
        return new BaseHolder<SceneIconBean>(v) {
            @Override
            public void setData(SceneIconBean data, int position) {
                View itemView = this.itemView;
                ImageView ivItemIcon = itemView.findViewById(R.id.iv_item_icon);
                View itemRootView = itemView.findViewById(R.id.item_root_view);

                // -1 means the key has no icon. The row is then left untouched, so a reused view
                // keeps whatever the earlier binding put there.
                int editSceneIcon = SceneIconRelate.getEditSceneIcon(data.getIconKey());
                if (editSceneIcon != -1) {
                    // Both branches show the same icon; only the background shows which one is
                    // selected.
                    if (data.isSelected()) {
                        ivItemIcon.setImageResource(SceneIconRelate.getEditSceneIcon(data.getIconKey()));
                        itemRootView.setBackgroundResource(R.drawable.img_add_scene_icon);
                    } else {
                        ivItemIcon.setImageResource(editSceneIcon);
                        itemRootView.setBackgroundResource(R.drawable.shape_stroke_ccc_r1);
                    }
                }
            }
        };
    }
}
