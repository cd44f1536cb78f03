/*
 * Binds AddRemoteBean entries into grid cells, each with an image and a type name. The list comes
 * from the constructor.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.AddRemoteBean;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class SelectTypeAdapter extends DefaultAdapter<AddRemoteBean>
{
    public SelectTypeAdapter(List<AddRemoteBean> list) {
        super(list);
    }

    @Override
    public BaseHolder<AddRemoteBean> getHolder(View v, int viewType) {
        return new BaseHolder<AddRemoteBean>(v) {
            @Override
            public void setData(AddRemoteBean data, int position) {
                TextView name = itemView.findViewById(R.id.text_grid_item_name);
                ImageView img = itemView.findViewById(R.id.image_grid_item_res);
                // getImgRes must return a drawable resource id, since it is passed straight to
                // setImageResource.
                img.setImageResource(data.getImgRes());
                name.setText(data.getTypeName());
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_select_type;
    }
}
