/*
 * Builds one ViewPager page per area. Each page holds a two-column grid of the area's remote
 * controls and devices, led by a full-width first cell. setPages stores the context used to
 * inflate pages and copies the areas into its own list. When an area has any remote or device,
 * instantiateItem adds an "add" entry at the end; otherwise it shows the welcome block. Clicks on
 * grid items are turned into EventBus posts or toasts. getItemPosition returns POSITION_NONE, so
 * every notifyDataSetChanged, from setPages, delPage or setWeatherInfo, rebuilds all pages.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.entity.AreaBean;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.WeatherInfo;
import com.fenbenix.kolinsmart.mvp.ui.activity.MainActivity;
import com.fenbenix.kolinsmart.utils.ToastUtill;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class DevicePageAdapter extends PagerAdapter {

    private List<AreaBean> pageList = new ArrayList<>();
    private Context context;
    private WeatherInfo info;

    public DevicePageAdapter() {

    }

    /**
     * Copies into pageList rather than keeping the caller's list, so later changes to areaList do
     * not affect the pager until setPages is called again.
     */
    public void setPages(List<AreaBean> areaList, Context context) {
        this.context = context;
        pageList.clear();
        pageList.addAll(areaList);
        notifyDataSetChanged();
    }

    /**
     * index must lie within pageList, or remove throws IndexOutOfBoundsException.
     */
    public void delPage(int index) {
        pageList.remove(index);
        notifyDataSetChanged();
    }

    //销毁条目
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // This uses the context saved by setPages, so setPages must run before the pager asks for
        // pages.
        RelativeLayout item_et_device_llp = (RelativeLayout) View.inflate(context, R.layout.xr_item_etdevice, null);

        RecyclerView recyclerView = item_et_device_llp.findViewById(R.id.rv_item_etdevice);
        LinearLayout welcome_ll = item_et_device_llp.findViewById(R.id.ll_home_welcome_use_xe);

        TextView tv_home_add = item_et_device_llp.findViewById(R.id.tv_home_add_xedevice);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans both columns and every other cell takes one. With three
                // entries, the first fills a row and the next two share the row below.
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        //需要添加"+"位置
        List<RemoteControl> remoteList = new ArrayList<>();
        AreaBean areaBean = pageList.get(position);
        if (areaBean.getRemoteControl() != null) {
            remoteList.addAll(areaBean.getRemoteControl());
        }

        // The "add" entry is appended only when the area has at least one remote control or at
        // least one device. An area with neither shows the welcome layout and no grid entries.
        if ((areaBean.getRemoteControl() != null && areaBean.getRemoteControl().size() >= 1) || (areaBean.getDevice() != null && areaBean.getDevice().size() >= 1)) {
            welcome_ll.setVisibility(View.GONE);
            //非下 点击 就是点击 +号
            RemoteControl remoteControl = new RemoteControl();
            // The "add" entry is given status "ONLINE" so a click on it passes the status check in
            // onItemClick and is posted like any online remote.
            remoteControl.setTitle(context.getString(R.string.add_remote));
            remoteControl.setDeviceStatus("ONLINE");
            remoteList.add(remoteControl);
        } else {
            welcome_ll.setVisibility(View.VISIBLE);
        }

        // The context must be a MainActivity, or this cast throws ClassCastException when the
        // button is clicked.
        tv_home_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) (context)).openCamera();
            }
        });

        //是否显示+号
        HomeRemoteAdapter homeRemoteAdapter = new HomeRemoteAdapter(remoteList, areaBean.getDevice());

        homeRemoteAdapter.setOnClickListener(new HomeRemoteAdapter.OnClickListener() {
            @Override
            public void onLongClick(RemoteControl remoteControl, int position) {
                // A long press on the position equal to the last index of remoteList is ignored.
                // When the "add" entry was appended, that is its index. Other positions are posted
                // under the tag "etdevice_item_long".
                if (position != remoteList.size() - 1) {
                    EventBus.getDefault().post(position, "etdevice_item_long");
                }
            }

            @Override
            public void onItemClick(RemoteControl remoteControl, int position) {
                // "ONLINE" posts the position under the tag "etdevice_item". "OFFLINE" and
                // "INACTIVE" show the offline toast. Any other status, including null, shows the
                // no-bound-device toast.
                if ("ONLINE".equals(remoteControl.getDeviceStatus())) {
                    EventBus.getDefault().post(position, "etdevice_item");
                } else if ("OFFLINE".equals(remoteControl.getDeviceStatus()) || "INACTIVE".equals(remoteControl.getDeviceStatus())) {
                    ToastUtill.showToast(context, R.string.device_offline_please_check);
                } else {
                    ToastUtill.showToast(context, R.string.this_remote_has_no_bind_infrared_device);
                }
            }
        });


        // Weather is handed to each page's adapter as the page is built. It reaches existing pages
        // only because setWeatherInfo triggers a full rebuild.
        if (info != null) {
            //有值说明 更新天气
            homeRemoteAdapter.setWeatherInfo(info);
        }

        recyclerView.setAdapter(homeRemoteAdapter);
        recyclerView.setLayoutManager(layoutManager);
        container.addView(item_et_device_llp);

        return item_et_device_llp;

    }

    /**
     * POSITION_NONE makes the ViewPager drop and recreate every page on each data change, which is
     * what lets delPage and setWeatherInfo show new content.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    //返回条目总数量
    @Override
    public int getCount() {
        return pageList.size();

    }

    /**
     * Setting null also triggers a rebuild, but pages built afterwards simply skip setWeatherInfo.
     */
    public void setWeatherInfo(WeatherInfo info) {
        this.info = info;
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
