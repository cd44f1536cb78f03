/*
 * Shows areas in a RecyclerView, each row with the area name above a nested list of that area's
 * remote controls. Every bind builds a fresh AddRemoteListAdapter for the inner list and fills it
 * with the area's remotes. A tap on an inner row is reported to the SelectRemoteCallback as two
 * indexes: the outer area position and the inner remote position.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.entity.AreaBean;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.mvp.callbacks.SelectRemoteCallback;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;

public class AddRemoteAdapter extends DefaultAdapter<AreaBean> {
    private Context context;
    private SelectRemoteCallback callback;
    public void setCallback(SelectRemoteCallback callback) {this.callback = callback;}
    public AddRemoteAdapter(Context context) {
        super(new ArrayList<>());
        this.context=context;
    }

    /**
     * Replaces the backing list reference and redraws every area row.
     */
    public void setDatas(ArrayList<AreaBean> mInfos) {
        this.mInfos = mInfos;
        this.notifyDataSetChanged();
    }

    @Override
    public BaseHolder<AreaBean> getHolder(View v, int viewType) {
        return new BaseHolder<AreaBean>(v) {
            @Override
            public void setData(AreaBean data, int position) {
                String areaName = data.getAreaName();
                TextView tv_area_show  = itemView.findViewById(R.id.tv_area_show);
                RecyclerView mListView  = itemView.findViewById(R.id.add_remote_list_list);
                tv_area_show.setText(areaName);
                // The arguments are span count 1, orientation 1 (vertical) and not reversed, so
                // the inner list shows one remote per line.
                mListView.setLayoutManager(new GridLayoutManager(context,1,1,false));
                // A new inner adapter and listener are created on each bind, so a recycled row
                // never keeps the remotes of an area it showed earlier.
                AddRemoteListAdapter mAdapter = new AddRemoteListAdapter();
                mListView.setAdapter(mAdapter);
                mAdapter.setDatas(data.getRemoteControl());
                mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener<RemoteControl>() {
                    @Override
                    public void onItemClick(View view, int viewType, RemoteControl data, int position2) {
                        // setCallback must have been called before any inner row is tapped.
                        // Example: tapping the third remote of the second area reports (1, 2).
                        callback.onClickItem(position,position2);
                    }
                });

            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_add_remote_list;
    }
}
