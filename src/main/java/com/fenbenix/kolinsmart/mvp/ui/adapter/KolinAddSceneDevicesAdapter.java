package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.utils.Constant.KolinIconGlobal;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

/**
 * Lists devices for building a scene. Devices that are not online are shown dimmed.
 */
public class KolinAddSceneDevicesAdapter extends DefaultAdapter<KolinDevicesRsp> {

    @Override
    public BaseHolder<KolinDevicesRsp> getHolder(View v, int viewType) {
        BaseHolder holder = new BaseHolder<KolinDevicesRsp>(v) {
            @Override
            public void setData(KolinDevicesRsp kolinDevicesRsp, int position) {
                ((TextView) itemView.findViewById(R.id.text)).setText(kolinDevicesRsp.getName());
                ((ImageView) itemView.findViewById(R.id.icon)).setImageResource(KolinIconGlobal.getDeviceIcon(kolinDevicesRsp.getType()));
                // Only "ON_LINE" counts as online. A null or any other status sets the row to half
                // opacity; an online row returns with its alpha set back to full opacity.
                if (kolinDevicesRsp.getOnlineStatus() != null && kolinDevicesRsp.getOnlineStatus().equals("ON_LINE")) {
                    itemView.setAlpha(1f);
                    return;
                }
                itemView.setAlpha(0.5f);
            }
        };
        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_add_scene_by_device;
    }
}
