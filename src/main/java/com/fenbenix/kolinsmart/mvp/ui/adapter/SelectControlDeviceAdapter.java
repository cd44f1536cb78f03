/*
 * Lists devices by name, one text row each. The adapter starts with an empty list, and setData
 * swaps in a new list and redraws every row.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.entity.XEDeviceBean;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectControlDeviceAdapter extends DefaultAdapter<XEDeviceBean> {



    public SelectControlDeviceAdapter() {
        // Starting from an empty list lets the adapter be attached before any devices are loaded.
        super(new ArrayList());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_select_control_device;
    }

    @Override
    public BaseHolder<XEDeviceBean> getHolder(View v, int viewType) {
        return new BaseHolder<XEDeviceBean>(v) {
            @Override
            public void setData(XEDeviceBean data, int position) {
                TextView textView = itemView.findViewById(R.id.tv_name);
                textView.setText(data.getName());
            }
        };
    }

    /**
     * Keeps the caller's list reference. Later edits to that list show up after the next refresh.
     */
    public void setData(List<XEDeviceBean> mInfos){
        this.mInfos = mInfos;
        notifyDataSetChanged();
    }
}
