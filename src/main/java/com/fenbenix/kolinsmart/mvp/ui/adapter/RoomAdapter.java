/*
 * Lists rooms (areas) with an icon, a name and a device count. The type string passed at
 * construction decides whether the count is shown, and setData swaps in the whole room list and
 * redraws it.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWAreaForList;
import com.fenbenix.kolinsmart.utils.Constant.KolinIconGlobal;
import com.fenbenix.kolinsmart.utils.DisplayUtil;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class RoomAdapter extends DefaultAdapter<AWAreaForList> {
    private Activity context;
    private String type;

    /**
     * Starts with an empty list, so the adapter can be attached before any rooms are loaded.
     */
    public RoomAdapter(Activity context, String type) {
        super(new ArrayList<>());
        this.context = context;
        this.type = type;
    }

    public void setData(List<AWAreaForList> mInfos) {
        this.mInfos = mInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_convert_room;
    }

    @Override
    public BaseHolder<AWAreaForList> getHolder(View v, int viewType) {
        return new BaseHolder<AWAreaForList>(v) {
            @Override
            public void setData(AWAreaForList data, int position) {
                ImageView iconView = itemView.findViewById(R.id.convert_room_iv);
                TextView nameView = itemView.findViewById(R.id.convert_room_tv);
                TextView deviceNumView = itemView.findViewById(R.id.convert_room_device_num);
                // type is fixed for the adapter's lifetime, so every row either hides the count or
                // leaves it as the layout defines it.
                if ("ConvertRoomActivity".equals(type)) {
                    deviceNumView.setVisibility(View.GONE);
                }

                nameView.setText(data.areaName);
                // Fills the count text even when the view is hidden.
                deviceNumView.setText(data.deviceCnt + " devices ");
                iconView.setImageResource(KolinIconGlobal.getRoomIconList(data.img));
                // Only the first two positions get 10dp of top padding. The else branch resets
                // padding, because a reused view may have come from one of those two rows.
                if (position == 0 || position == 1) {
                    itemView.setPadding(0, DisplayUtil.dip2px(context, 10), 0, 0);
                } else {
                    itemView.setPadding(0, 0, 0, 0);
                }
            }
        };
    }
}
