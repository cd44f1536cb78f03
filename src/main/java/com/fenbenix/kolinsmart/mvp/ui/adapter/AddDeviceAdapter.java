/*
 * Shows devices in a RecyclerView through the DefaultAdapter base, each row with an icon and the
 * device name. setDatas swaps the backing list and redraws it. The row holder takes the icon
 * resource straight from the device's getImg value.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.mvp.callbacks.SelectRemoteCallback;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceAdapter extends DefaultAdapter<AWDevice> {

    private SelectRemoteCallback callback;
    public void setCallback(SelectRemoteCallback callback) {this.callback = callback;}
    public AddDeviceAdapter() {
        super(new ArrayList<>());
    }

    public void setDatas(List<AWDevice> mInfos) {
        // Assigns the caller's list itself to the base class field, so later changes to that list
        // show on the next redraw.
        this.mInfos = mInfos;
        this.notifyDataSetChanged();
    }

    @Override
    public BaseHolder<AWDevice> getHolder(View v, int viewType) {
        return new BaseHolder<AWDevice>(v) {
            @Override
            public void setData(AWDevice data, int position) {
                String deviceName= data.deviceName;
                ImageView icon  = itemView.findViewById(R.id.item_band_device_list_iv);
                TextView tv  = itemView.findViewById(R.id.item_band_device_list_tv);
                // The value from getImg is passed as a drawable resource id with no lookup.
                int deviceType = data.getImg();
                icon.setImageResource(deviceType);
                tv.setText(deviceName);

            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_add_device;
    }
}
