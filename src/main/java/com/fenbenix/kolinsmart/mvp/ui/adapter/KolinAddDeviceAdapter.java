/*
 * Lists devices that can be added, each row showing the device name and an icon chosen by its type
 * through KolinIconGlobal. The adapter starts with an empty list, and setDatas swaps in new data
 * and refreshes the rows.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.mvp.callbacks.SelectRemoteCallback;
import com.fenbenix.kolinsmart.utils.Constant.KolinIconGlobal;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class KolinAddDeviceAdapter extends DefaultAdapter<KolinDevicesRsp> {
    private SelectRemoteCallback callback;
    public void setCallback(SelectRemoteCallback callback) {
        this.callback = callback;
    }

    public KolinAddDeviceAdapter() {
        // Starts empty, so no rows appear until setDatas is called.
        super(new ArrayList<KolinDevicesRsp>());
    }

    @Override
    public BaseHolder<KolinDevicesRsp> getHolder(View v, int viewType) {
        BaseHolder holder = new BaseHolder<KolinDevicesRsp>(v) {
            @Override
            public void setData(KolinDevicesRsp data, int position) {
                final String text = data.getName();
                ImageView iv = (ImageView) itemView.findViewById(R.id.item_band_device_list_iv);
                TextView tv = (TextView) itemView.findViewById(R.id.item_band_device_list_tv);
                // The icon is looked up from the device type string, so the type decides which
                // drawable is shown.
                iv.setImageResource(KolinIconGlobal.getDeviceIcon(data.getType()));
                tv.setText(text);
            }
        };
        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_add_device;
    }

    public void setDatas(List<KolinDevicesRsp> infos) {
        // The given list itself becomes the backing data, so later changes to it appear on the
        // next refresh.
        this.mInfos = infos;
        notifyDataSetChanged();
    }
}
