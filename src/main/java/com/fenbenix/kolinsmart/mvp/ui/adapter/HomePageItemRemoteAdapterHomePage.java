/*
 * Builds one pager page per remote-control entry from the base adapter's objects list, inflating
 * the remote item layout and styling it through RemoteItemStyle. An entry whose type maps to R_ADD
 * hides its "more" and "close" icons, and tapping its icon opens a dialog of devices read from the
 * cached home data for placeId. Picking a device with status 1 starts
 * AddRemoteSelectTypeActivityNew with that device and closes the dialog. Any other entry opens a
 * long-press dialog instead. HostAdapter draws the dialog rows and disables those whose status
 * isn't 1.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWArea;
import com.fenbenix.kolinsmart.awbean.AWDevice;
import com.fenbenix.kolinsmart.awbean.AWRmoteType;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.ui.OnLongClickDialogStyle;
import com.fenbenix.kolinsmart.mvp.ui.RemoteItemStyle;
import com.fenbenix.kolinsmart.mvp.ui.activity.AddRemoteSelectTypeActivityNew;
import com.fenbenix.kolinsmart.mvp.ui.widget.CustomDialog;
import com.fenbenix.kolinsmart.utils.SPUtils;
import com.fenbenix.kolinsmart.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePageItemRemoteAdapterHomePage<T> extends HomePageBaseItemPageAdapter {

    /**
     * Used only to build the cache key "AppHomeData" + placeId, so placeId 5 reads "AppHomeData5"
     * when the add dialog opens.
     */
    private int placeId;

    public HomePageItemRemoteAdapterHomePage(List<T> remoteControls, Context ctx, int placeId) {
        super(remoteControls, ctx);
        this.placeId = placeId;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated without a parent; instantiateItem adds it to the container itself, and
        // destroyItem removes that same view.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(ctx).inflate(R.layout.homepage_item_remote, null);

        // The cast assumes every element of objects is a RemoteControl, whatever T the caller
        // used.
        RemoteControl remoteControl = (RemoteControl) objects.get(position);
        RemoteItemStyle.setStyle(remoteControl, view, ctx);
        // Only the add entry gets the host-picker dialog; all other entries fall to the long-press
        // branch.
        if (AWRmoteType.fromType(remoteControl.type) == AWRmoteType.R_ADD) {
            UIUtils.setViewEnable(view, true);
            view.findViewById(R.id.iv_more).setVisibility(View.GONE);
            view.findViewById(R.id.iv_close).setVisibility(View.GONE);
            view.findViewById(R.id.tv_icon).setOnClickListener((vw) -> {
                CustomDialog dialog = new CustomDialog(ctx, R.layout.dialog_select_host);
                ListView lvHost = (ListView) dialog.findViewById(R.id.lv_host);

                // The cache is read on each tap rather than when the page is built, so the dialog
                // lists what is cached at that moment.
                WrapperRspEntity wrapperRspEntity = (WrapperRspEntity) SPUtils
                        .getObj("AppHomeData" + placeId);
                // If the cached data field is null, devices stays an empty list and the dialog
                // opens with no rows.
                ArrayList<AWDevice> devices = new ArrayList<>();
                if (wrapperRspEntity.data != null) {
                    AWArea data = (AWArea) wrapperRspEntity.data;
                    devices = (ArrayList<AWDevice>) data.devices;
                }
                lvHost.setAdapter(new HostAdapter(devices, ctx));

                // The lambda below cannot capture devices because it may be reassigned above, so
                // it gets this effectively final copy.
                ArrayList<AWDevice> finalDevices = devices;
                lvHost.setOnItemClickListener((parent, view1, position1, id) -> {
                    AWDevice awDevice = finalDevices.get(position1);
                    // A tap on a device whose status isn't 1 does nothing and leaves the dialog
                    // open, matching the disabled rows that HostAdapter draws.
                    if (awDevice.status != 1) {
                        return;
                    }
                    ctx.startActivity(new Intent(ctx, AddRemoteSelectTypeActivityNew.class)
                            .putExtra("add_remote_with_device_msg_type", awDevice));
                    dialog.dismiss();
                });
                dialog.show();
            });
        }else{
            // Non-add entries get a long-press handler that returns true, so the long press is
            // consumed.
            view.setOnLongClickListener(v -> {
                OnLongClickDialogStyle.setRemoteStyle(ctx,remoteControl);
                return true;
            });
        }
        // The page must be added to the container before it is returned, because the pager uses
        // the returned object as the key that destroyItem gets back.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }


    /**
     * Row adapter for the host-picker dialog, backed directly by the device list it is given.
     */
    class HostAdapter extends BaseAdapter {
        List<AWDevice> list;
        Context ctx;

        public HostAdapter(List<AWDevice> list, Context ctx) {
            this.list = list;
            this.ctx = ctx;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call; the recycled view argument is ignored.
            View rv = LayoutInflater.from(ctx).inflate(R.layout.dialog_item_host, null, false);
            // Only status 1 leaves the row enabled, the same test the dialog's click handler
            // applies.
            rv.setEnabled(list.get(i).status == 1);
            ((TextView) rv.findViewById(R.id.tv_name)).setText(list.get(i).deviceName);
            ((TextView) rv.findViewById(R.id.tv_id)).setText(list.get(i).deviceId);
            return rv;
        }
    }
}
