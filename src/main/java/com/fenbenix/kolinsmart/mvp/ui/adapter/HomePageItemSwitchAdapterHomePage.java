/*
 * Lays out sub-devices three per pager page, with size as the number of pages. Each page's left,
 * center and right DevItem slots show three consecutive entries, and long-pressing one opens the
 * sub-device dialog. Slots beyond the last entry stay blank and have no handler.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.mvp.ui.OnLongClickDialogStyle;
import com.fenbenix.kolinsmart.mvp.ui.SubDevItemStyle;
import com.fenbenix.kolinsmart.mvp.ui.widget.DevItem;

import java.util.List;

public class HomePageItemSwitchAdapterHomePage<T> extends HomePageBaseItemPageAdapter<T> {

    public HomePageItemSwitchAdapterHomePage(List<T> subdev, Context ctx) {
        super(subdev, ctx);

        // The page count is the entry count over three, rounded up: 5 entries give 5/3 = 1 plus 1,
        // so 2 pages, and 9 give 3. A null list gives 0.
        if (subdev == null) {
            this.size = 0;
        } else {
            if (subdev.size() % 3 != 0){
                this.size = subdev.size() / 3 + 1;
            }else{
                this.size = subdev.size() / 3;
            }
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(ctx).inflate(R.layout.item_group_dev_item, null);
        DevItem left = view.findViewById(R.id.devitem_left);
        DevItem center = view.findViewById(R.id.devitem_center);
        DevItem right = view.findViewById(R.id.devitem_right);

        // Page p fills its slots from entries 3p, 3p+1 and 3p+2.
        setSingleItem(position, 0, left);
        setSingleItem(position, 1, center);
        setSingleItem(position, 2, right);

        container.addView(view);
        return view;
    }

    /**
     * position is the page and row is the slot index 0 to 2 within that page.
     */
    private void setSingleItem(int position, int row, DevItem devItem) {
        AWSubDevices awSubDevices = (AWSubDevices) getObjByIndex(position, row);

        // A null value means the slot lies past the end of the list, so it keeps its inflated
        // look.
        if (awSubDevices != null) {
            SubDevItemStyle.setStyle(awSubDevices,devItem,ctx);
            devItem.setOnLongClickListener((view)->{
                OnLongClickDialogStyle.setSubDevStyle(ctx,awSubDevices);
                return true;
            });
        }
    }

    /**
     * Here row is the page and index the slot: page 1 slot 2 maps to entry 5, and any index at or
     * past the list size returns null.
     */
    private T getObjByIndex(int row, int index) {
        int ind = row * 3 + index;
        if (ind >= objects.size()) return null;

        return objects.get(ind);
    }
}
