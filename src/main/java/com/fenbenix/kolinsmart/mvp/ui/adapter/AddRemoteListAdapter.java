/*
 * Lists remote controls in a RecyclerView, each row showing the remote's title and an icon chosen
 * from its type. AddRemoteAdapter creates one of these for every area row and fills it through
 * setDatas. setDatas swaps the backing list and redraws it.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddRemoteListAdapter extends DefaultAdapter<RemoteControl> {


    public AddRemoteListAdapter() {
        super(new ArrayList<>());

    }

    public void setDatas(List<RemoteControl> mInfos) {
        this.mInfos = mInfos;
        this.notifyDataSetChanged();
    }

    @Override
    public BaseHolder<RemoteControl> getHolder(View v, int viewType) {

        return new BaseHolder<RemoteControl>(v) {
            @Override
            public void setData(RemoteControl data, int position) {
                String title = data.getTitle();
                ImageView iv  = itemView.findViewById(R.id.item_add_remote_list_iv);
                TextView tv  = itemView.findViewById(R.id.item_add_remote_list_tv);
                tv.setText(title);
                // The icon depends only on the type, so remotes of the same type share one image.
                iv.setImageResource(IconGlobal.getRemoteTypeImageRes(data.getType()));
            }
        };

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_add_remote_list_2;
    }
}
