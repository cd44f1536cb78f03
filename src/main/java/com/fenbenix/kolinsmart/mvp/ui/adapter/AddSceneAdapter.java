/*
 * Lists device categories for building a scene, one row per SelectElectricAppliances entry. Each
 * row shows a formatted line with the category name, its online count and its total count. The row
 * icon is chosen from the entry's type.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.SelectElectricAppliances;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

public class AddSceneAdapter extends DefaultAdapter<SelectElectricAppliances> {

    @Override
    public BaseHolder<SelectElectricAppliances> getHolder(View view, int position) {
        return new BaseHolder<SelectElectricAppliances>(view) {
            @Override
            public void setData(SelectElectricAppliances data, int position) {
                TextView text = view.findViewById(R.id.text);
                // The format arguments of item_add_scene_device_name are filled in order: category
                // name from type, then onLineCount, then totalCount.
                text.setText(view.getContext().getString(R.string.item_add_scene_device_name, IconGlobal.addSceneSubDeviceName(data.type), data.onLineCount, data.totalCount));
                ImageView icon = view.findViewById(R.id.icon);
                icon.setImageResource(IconGlobal.addSceneSubDeviceIcon(data.type));
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_add_scene_by_device;
    }

}
