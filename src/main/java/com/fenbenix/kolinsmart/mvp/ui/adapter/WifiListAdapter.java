/*
 * Lists Wi-Fi scan results by SSID in a RecyclerView. A lock or open icon is chosen from the
 * capabilities string, and a tick marks the network named by currentWifi. setDatas replaces both
 * the results and the current network name, then redraws.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.net.wifi.ScanResult;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.callbacks.SelectRemoteCallback;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter extends DefaultAdapter<ScanResult> {

    // 免密连接
    public static final String WIFI_AUTH_OPEN = "";
    // 漫游免密连接
    public static final String WIFI_AUTH_ROAM = "[ESS]";
    /**
     * Name of the connected network. It must equal ScanResult.SSID exactly for the tick to appear,
     * and null means no row is ticked.
     */
    private String currentWifi;
    private SelectRemoteCallback callback;

    public void setCallback(SelectRemoteCallback callback) {
        this.callback = callback;
    }

    public WifiListAdapter() {
        super(new ArrayList<>());
    }

    public void setDatas(List<ScanResult> list, String currentWifi) {
        // Uses the caller's list directly as the adapter's items.
        this.mInfos = list;
        this.currentWifi = currentWifi;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder<ScanResult> getHolder(View view, int viewType) {
        return new BaseHolder<ScanResult>(view) {
            @Override
            public void setData(ScanResult info, int position) {
                String ssid = info.SSID;
                ImageView iv = (ImageView) itemView.findViewById(R.id.item_band_device_list_iv);
                ImageView ivAdd = (ImageView) itemView.findViewById(R.id.item_band_device_delete);
                TextView tv = (TextView) itemView.findViewById(R.id.item_band_device_list_tv);
                // Sets the open icon first, so a result whose capabilities are null keeps it.
                iv.setImageResource(R.drawable.icon_wifi_free);
                // 当前连接的 wifi 显示勾选图标
                Log.w(TAG, "setData: currentWifi:" + currentWifi + " ssid:" + ssid);
                // The tick reuses the delete slot and is shown or hidden on every bind, so
                // recycled rows never keep a stale tick.
                if (currentWifi != null && currentWifi.equals(ssid)) {
                    ivAdd.setVisibility(View.VISIBLE);
                    ivAdd.setImageResource(R.drawable.img_search_equipment);
                } else {
                    ivAdd.setVisibility(View.GONE);
                }
                if (info.capabilities != null) {
                    String capabilities = info.capabilities.trim();
                    if (capabilities != null && (capabilities.equals(WIFI_AUTH_OPEN) || capabilities.equals(WIFI_AUTH_ROAM))) {
                        iv.setImageResource(R.drawable.icon_wifi_free);
                    } else {
                        iv.setImageResource(R.drawable.icon_wifi_encryption);
                    }
                }
                // 设置值对象名称显示
                tv.setText(ssid);
            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_add_device;
    }

}
