/*
 * Shows the sub-devices found under a device as a checklist in a RecyclerView, where every new
 * entry starts checked. setDatas wraps each AWSubDevices in AWSubDevicesExt to carry a check flag
 * and skips duplicates. Tapping a row flips the flag and shows or hides the tick icon. Binding
 * renames each row from its type and position. getSelectItem then collects the checked entries and
 * stamps them with the current place id.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.utils.SPUtils;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubDeviceAdapter extends DefaultAdapter<SubDeviceAdapter.AWSubDevicesExt> implements DefaultAdapter.OnRecyclerViewItemClickListener<SubDeviceAdapter.AWSubDevicesExt> {
    /**
     * Chooses the fallback name prefix for types outside 1..5, and is fixed at construction.
     */
    private boolean is433Device = false;

    /**
     * Returns the stored AWSubDevicesExt objects themselves, and writes placeId into each checked
     * one on the way. An empty or all-unchecked list gives an empty result.
     */
    public ArrayList<AWSubDevices> getSelectItem() {
        ArrayList<AWSubDevices> list = new ArrayList<>();

        for (AWSubDevicesExt info : mInfos) {
            if (info.isCheck) {
                info.placeId = SPUtils.getInt("currentPid");
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Maps subDevType to a localized type name plus a one-letter suffix; for example type 4 gives
     * the curtain string followed by "C".
     */
    private String getDefultSubDevName(Context context, AWSubDevicesExt devices) {
        switch (devices.subDevType) {
            case 1:
                return context.getString(R.string.subdev_type_switch) + "L"; //开关
            case 2:
                return context.getString(R.string.subdev_type_socket) + "S"; //插座
            case 3:
                return context.getString(R.string.door_sensor) + "D"; //门磁
            case 4:
                return context.getString(R.string.subdev_type_curtain) + "C"; //窗帘
            case 5:
                return context.getString(R.string.infrared_sensor)+ "M";//红外传感器
            default:
                // For unknown types, 433 adapters use the switch name with "D" and the others use
                // it with "L", the same as type 1.
                if(is433Device){
                    return context.getString(R.string.subdev_type_switch) + "D";
                }else
                    return context.getString(R.string.subdev_type_switch) + "L";
        }
    }

    public SubDeviceAdapter(boolean is433Device) {
        // Starts from an empty list and registers itself as its own item-click listener, so taps
        // reach onItemClick below.
        super(new ArrayList<>());
        this.is433Device = is433Device;
        setOnItemClickListener(this);
    }




    /**
     * Appends to the existing items instead of replacing them. contains uses
     * AWSubDevicesExt.equals, so an entry whose sid and deviceId match one already held is
     * dropped, and the earlier entry keeps its check state.
     */
    public void setDatas(List<AWSubDevices> list) {
        for (AWSubDevices item : list) {
            AWSubDevicesExt test = new AWSubDevicesExt(item, true);
            if (!mInfos.contains(test)) {
                mInfos.add(test);
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<AWSubDevicesExt> getHolder(View view, int viewType) {
        // Every bind hides the device icon and uses the delete slot as the tick, visible only
        // while isCheck is set.
        return new BaseHolder<AWSubDevicesExt>(view) {
            @Override
            public void setData(AWSubDevicesExt info, int position) {
                itemView.findViewById(R.id.item_band_device_list_iv).setVisibility(View.GONE);
                // 勾选状态用删除按钮位置的图标显示
                ((ImageView) itemView.findViewById(R.id.item_band_device_delete)).setImageResource(R.drawable.img_search_equipment);
                itemView.findViewById(R.id.item_band_device_delete).setVisibility(info.isCheck ? View.VISIBLE : View.GONE);
                final TextView tv = (TextView) itemView.findViewById(R.id.item_band_device_list_tv);
                // Overwrites the item's own subDevName with a position-based label. For example, a
                // type 3 item at position 0 becomes the door sensor string followed by "D1". The
                // name returned by getSelectItem is therefore the last one drawn.
                info.subDevName = getDefultSubDevName(view.getContext(), info) + String.valueOf(position + 1);
                // 设置值对象名称显示
                tv.setText(info.subDevName);
            }
        };
    }


    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_add_device;
    }

    @Override
    public void onItemClick(View view, int viewType, AWSubDevicesExt data, int position) {
        // Only the tick visibility is updated in place; no adapter notify is issued.
        data.isCheck = !data.isCheck;
        view.findViewById(R.id.item_band_device_delete).setVisibility(data.isCheck ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies every listed field from the source device and adds the check flag. Equality depends
     * only on sid and deviceId.
     */
    protected static class AWSubDevicesExt extends AWSubDevices {
        public boolean isCheck = true;

        public AWSubDevicesExt(AWSubDevices devices, boolean isCheck) {
            this.isCheck = isCheck;

            this.custom = devices.custom;
            this.crtTime = devices.crtTime;
            this.deviceId = devices.deviceId;
            this.fsid = devices.fsid;
            this.sid = devices.sid;
            this.subDevName = devices.subDevName;
            this.subDevStatus = devices.subDevStatus;
            this.subDevType = devices.subDevType;
            this.id = devices.id;
            this.uid = devices.uid;
            this.placeId = devices.placeId;
            this.indexNo=devices.indexNo;
            this.keyCnt= devices.keyCnt;
        }
        @Override
        public boolean equals(Object obj) {
            /*sid 与 deviceId 都相同即视为同一子设备*/
            if (obj instanceof AWSubDevicesExt)
                return sid.equals(((AWSubDevicesExt) obj).sid) && deviceId.equals(((AWSubDevicesExt) obj).deviceId);
            else
                return false;
        }
    }
}
