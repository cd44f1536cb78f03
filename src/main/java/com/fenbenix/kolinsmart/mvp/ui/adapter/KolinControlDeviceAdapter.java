/*
 * Lists devices with their name, room name and a fixed icon for each known type. Tapping a row's
 * delete icon passes the device and its position to the registered OnClickListener. The adapter
 * starts empty, and setData replaces the list and refreshes the rows.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class KolinControlDeviceAdapter extends DefaultAdapter<KolinDevicesRsp> {

    private KolinControlDeviceAdapter.OnClickListener onClickListener;

    public KolinControlDeviceAdapter() {
        // An empty list at first, so nothing shows until setData is called.
        super(new ArrayList<KolinDevicesRsp>());
    }

    public void setData(List<KolinDevicesRsp> mDevices) {
        // The caller's list becomes the backing data directly, and every row is rebound.
        this.mInfos = mDevices;
        notifyDataSetChanged();
    }

    public void setOnClickListener(KolinControlDeviceAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public BaseHolder<KolinDevicesRsp> getHolder(View v, int viewType) {
        BaseHolder holder = new BaseHolder<KolinDevicesRsp>(v) {
            @Override
            public void setData(KolinDevicesRsp device, final int position) {
                TextView tv_room_device_name = (TextView) itemView.findViewById(R.id.tv_room_device_name);
                TextView tv_room_device_room = (TextView) itemView.findViewById(R.id.tv_room_device_room);
                ImageView iv_item_room_device = (ImageView) itemView.findViewById(R.id.iv_item_room_device);
                ImageView iv_item_room_device_del = (ImageView) itemView.findViewById(R.id.iv_item_room_device_del);

                tv_room_device_name.setText(device.getName());
                // Appending "" makes a null room name display as the text "null" instead of
                // failing.
                tv_room_device_room.setText(device.getRoomName() + "");

                // Only GATEWAY, SOCKET, IR_CONTROLLER and COFFEE_MACHINE set an icon; any other
                // type leaves the image view unchanged from its last binding.
                if ("GATEWAY".equals(device.getType())) {
                    iv_item_room_device.setImageResource(R.drawable.img_g1);
                } else if ("SOCKET".equals(device.getType())) {
                    iv_item_room_device.setImageResource(R.drawable.img_wifi_socket);
                } else if ("IR_CONTROLLER".equals(device.getType())) {
                    iv_item_room_device.setImageResource(R.drawable.img_a1);
                } else if ("COFFEE_MACHINE".equals(device.getType())) {
                    iv_item_room_device.setImageResource(R.mipmap.add_icon_coffee);
                }

                // The handler captures this binding's device and position, so a tap reports the
                // row as it was bound.
                iv_item_room_device_del.setOnClickListener(v -> {
                    // The listener is read at tap time, so with none set the tap is ignored.
                    if (onClickListener != null) {
                        onClickListener.onItemIvClick(device, position);
                    }
                });
            }
        };
        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.kolin_item_room_device;
    }

    /**
     * Callback for the per-row delete icon, receiving the bound device and its position.
     */
    public interface OnClickListener {
        void onItemIvClick(KolinDevicesRsp device, int position);
    }
}
