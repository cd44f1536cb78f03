/*
 * Lists the sub-devices bound to a device in a RecyclerView, each row with the sub-device name and
 * an icon. setDatas stores the list together with a deviceType. Every row's icon lookup depends on
 * that type, so the two must be passed together.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.mvp.callbacks.SelectRemoteCallback;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.fenbenix.kolinsmart.utils.DisplayUtil;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class BandDeviceAdapter extends DefaultAdapter<AWSubDevices> {

    private SelectRemoteCallback callback;
    private int deviceType;
    public void setCallback(SelectRemoteCallback callback) {this.callback = callback;}
    public BandDeviceAdapter() {
        super(new ArrayList<>());
    }

    public void setDatas(List<AWSubDevices> mInfos,int deviceType) {
        this.mInfos = mInfos;
        // One type for the whole list; notifyDataSetChanged redraws all rows with the matching
        // icon table.
        this.deviceType=deviceType;
        this.notifyDataSetChanged();
    }

    @Override
    public BaseHolder<AWSubDevices> getHolder(View v, int viewType) {
        return new BaseHolder<AWSubDevices>(v) {
            @Override
            public void setData(AWSubDevices data, int position) {
                String subDevName= data.subDevName;
                ImageView icon  = itemView.findViewById(R.id.item_band_device_list_iv);
                TextView tv  = itemView.findViewById(R.id.item_band_device_list_tv);
                ImageView delete = itemView.findViewById(R.id.item_band_device_delete);
                tv.setText(subDevName);
                // deviceType 1 takes icons from the G1 sub-device table. Any other value looks up
                // subDevType as a remote type instead.
                if(1 == deviceType) {
                    icon.setImageResource(IconGlobal.getG1SubdeviceIcon(data.subDevType));
                }else {
                    icon.setImageResource(IconGlobal.getRemoteTypeImageRes(data.subDevType));
                }
                // Only the first row gets 10 dp of top padding. The else branch resets the padding
                // on a recycled view that was once row 0.
                if (position == 0) {
                    itemView.setPadding(0, DisplayUtil.dip2px(v.getContext(), 10), 0, 0);
                } else {
                    itemView.setPadding(0, 0, 0, 0);
                }
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_band_device;
    }
}
