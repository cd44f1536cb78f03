/*
 * Lays out sub-devices three per pager page, with size as the page count. Each page fills its
 * left, center and right DevItem slots from consecutive list entries. A slot past the end of the
 * list is left unstyled and gets no long-press handler.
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

public class HomePageItemSocketAdapterHomePage<T> extends HomePageBaseItemPageAdapter<T> {


    public HomePageItemSocketAdapterHomePage(List<T> subdev, Context ctx) {
        super(subdev, ctx);
        // size is the list length divided by three, rounded up: 7 entries give 7/3 = 2 plus 1 for
        // the remainder, so 3 pages, while 6 give exactly 2. A null list gives 0 pages.
        if (subdev == null) {
            this.size=0;
        }else {
            if(subdev.size()%3!=0){
                this.size=subdev.size()/3+1;
            }else{
                this.size=subdev.size()/3;
            }

        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        RelativeLayout view = (RelativeLayout) LayoutInflater.from(ctx).inflate(R.layout.item_group_dev_item, null);
        DevItem left = (DevItem) view.findViewById(R.id.devitem_left);
        DevItem center = (DevItem) view.findViewById(R.id.devitem_center);
        DevItem right = (DevItem) view.findViewById(R.id.devitem_right);

        // Slots 0, 1 and 2 on page p read entries 3p, 3p+1 and 3p+2.
        setSingleItem(position, 0, left);
        setSingleItem(position, 1, center);
        setSingleItem(position, 2, right);

        container.addView(view);

        return view;
    }

    /**
     * Here position is the page and row is the slot index 0 to 2 within it.
     */
    private void setSingleItem(int position, int row, DevItem devItem) {
        // The cast assumes the entries are AWSubDevices; a null result means the slot has no
        // entry.
        AWSubDevices subDevices = (AWSubDevices) getObjByIndex(position, row);
        if (subDevices != null) {
            SubDevItemStyle.setStyle(subDevices, devItem, ctx);
            devItem.setOnLongClickListener( (view -> {
                OnLongClickDialogStyle.setSubDevStyle(ctx,subDevices);
                return true;
            }));
        }
    }

    /**
     * Here row is the page and index the slot, so page 2 slot 1 reads entry 7; an index at or past
     * the list size returns null.
     */
    private T getObjByIndex(int row, int index) {
        int ind=row * 3 + index ;
        if (ind>=objects.size()){
            return null;
        }
        return objects.get(ind);
    }
}
