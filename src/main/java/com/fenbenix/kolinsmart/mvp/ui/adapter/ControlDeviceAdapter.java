/*
 * Lists controllable devices with their name, their deviceId, an icon picked from the numeric
 * type, and an offline overlay. setData keeps the caller's list by reference and redraws every
 * row.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class ControlDeviceAdapter extends DefaultAdapter<AWDevice> {

    public ControlDeviceAdapter() {
        super(new ArrayList<>());
    }

    /**
     * The adapter keeps the list itself, so later changes the caller makes to it show up only
     * after another notify call.
     */
    public void setData(List<AWDevice> list) {
        this.mInfos = list;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<AWDevice> getHolder(View v, int viewType) {
        return new BaseHolder<AWDevice>(v) {
            @Override
            public void setData(AWDevice data, int position) {
                TextView name_tv = itemView.findViewById(R.id.convert_room_tv);
                TextView sn_tv = itemView.findViewById(R.id.control_device_state);

                ImageView deviceType_imd = itemView.findViewById(R.id.convert_room_iv);
                LinearLayout offline_ly = itemView.findViewById(R.id.control_device_offLine);

                name_tv.setText(data.deviceName);
                sn_tv.setText(data.deviceId);

                // The icon comes from the type value. Type 3 gives img_g1, type 5 gives
                // img_wifi_socket, and every other value falls back to img_a1.
                if(3==data.type) {
                    deviceType_imd.setImageResource(R.drawable.img_g1);
                } else if(5==data.type) {
                    deviceType_imd.setImageResource(R.drawable.img_wifi_socket);
                } else {
                    deviceType_imd.setImageResource(R.drawable.img_a1);
                }

                // Only the exact string "ONLINE" hides the offline overlay. Any other status,
                // including null, shows it, because the constant is the receiver of equals.
                if("ONLINE".equals(data.deviceStatus)) {
                    offline_ly.setVisibility(View.GONE);
                } else {
                    offline_ly.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_control_device;
    }
}
