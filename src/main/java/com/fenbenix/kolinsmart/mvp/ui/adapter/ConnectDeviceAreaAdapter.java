/*
 * Backs a grid of areas in which at most one area is marked as focused, and shows each area's name
 * with its icon enabled only while that area is focused. The index of the focused item is kept in
 * lastFocus, where -1 means nothing is focused. The focus methods clear the old item's flag before
 * they set the new one, so only one AreaBean carries the flag. setData and clearData reset
 * lastFocus because the old index would no longer point at the same area.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.entity.AreaBean;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConnectDeviceAreaAdapter extends DefaultAdapter<AreaBean> {

    public static final long CUSTOM_ITEM = -2;

    /**
     * Index into mInfos of the focused area, or -1 for none. Every focus method checks for a value
     * of at least 0 before it touches the old item.
     */
    public int lastFocus = -1;

    public ConnectDeviceAreaAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Keeps the given list by reference and resets lastFocus, since an old index does not apply to
     * the new list.
     */
    public void setData(List<AreaBean> list) {
        this.mInfos = list;
        lastFocus = -1;
        notifyDataSetChanged();
    }

    public void clearData() {
        mInfos.clear();
        lastFocus = -1;
        notifyDataSetChanged();
    }

    /**
     * Focuses the second-to-last item. With 5 items, index 3 is chosen. Only the old row and the
     * new row are refreshed, through notifyItemChanged.
     */
    public void focusLastArea() {
        int item = getItemCount() - 2;
        if (lastFocus >= 0) {
            getItem(lastFocus).setFocused(false);
            notifyItemChanged(lastFocus);
        }
        getItem(item).setFocused(true);
        lastFocus = item;
        notifyItemChanged(item);
    }

    /**
     * Returns the focused AreaBean itself, not a copy, or null when lastFocus is -1.
     */
    public AreaBean getCurrentFocusItem() {
        if (lastFocus >= 0) {
            return getItem(lastFocus);
        }
        return null;
    }

    /**
     * Sets the focus flag on the stored index again and redraws that one row. It does nothing when
     * no area has been focused since the last reset.
     */
    public void recoverFocus() {
        if (lastFocus >= 0) {
            getItem(lastFocus).setFocused(true);
            notifyItemChanged(lastFocus);
        }
    }

    /**
     * Unlike focusLastArea, this refreshes the whole list, so the row that lost focus is redrawn
     * without tracking it separately.
     */
    public void focusArea(int position) {
        if (lastFocus >= 0) {
            getItem(lastFocus).setFocused(false);
        }
        AreaBean pInfo = getItem(position);
        pInfo.setFocused(true);
        lastFocus = position;
        notifyDataSetChanged();
    }

    @Override
    public BaseHolder getHolder(View v, int viewType) {
        return new BaseHolder<AreaBean>(v) {
            @Override
            public void setData(AreaBean data, int position) {
                ImageView head_img = (ImageView) itemView.findViewById(R.id.grad_room_ll);
                TextView room_name = (TextView) itemView.findViewById(R.id.text);
                room_name.setText(data.getAreaName());

                // The enabled state of the icon view is the only visual sign of focus, so the
                // layout's drawable states decide how a focused area looks.
                if(data.isFocused()) {
                    head_img.setEnabled(true);
                } else {
                    head_img.setEnabled(false);
                }

            }
        };
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_room_grid;
    }
}
