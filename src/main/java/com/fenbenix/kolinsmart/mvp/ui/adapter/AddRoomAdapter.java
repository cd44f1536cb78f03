/*
 * Offers room types as selectable icons, one row per key of IconGlobal.mRoomIcon, with a single
 * highlighted row. The constructor builds the rows and selects the one whose key matches the given
 * type. clickItem moves the selection and redraws the list. A bound row shows the selected icon
 * variant and selected background only at the selected position.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.kolinentity.KolinAddRoomReq;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.fenbenix.kolinsmart.utils.Constant.KolinIconGlobal;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;

public class AddRoomAdapter extends DefaultAdapter<KolinAddRoomReq> {

    /**
     * Position of the highlighted row. It stays 0 when no key matches the given type, so the first
     * row starts selected.
     */
    private int selectItem=0;

    /**
     * Appends to the existing list, so a second call adds a second set of rows. Row order follows
     * the map's key iteration order.
     */
    public void setData(String type)
    {
        for (String key : IconGlobal.mRoomIcon.keySet()){
            KolinAddRoomReq addRoomReq=new KolinAddRoomReq();
            addRoomReq.setType(key);
            this.mInfos.add(addRoomReq);
            if(key.equals(type)) {
                // Example: if type is the third key visited, the list size is 3 after adding it,
                // so selectItem becomes 2.
                selectItem=this.mInfos.size()-1;
                Log.e("SelectItem1",""+selectItem);
            }
        }
    }

    public AddRoomAdapter(String type) {
        super(new ArrayList<>());
        setData(type);
    }

    public void clickItem(int position) {
        selectItem=position;
        // Redraws every row so the old selection loses its highlight.
        this.notifyDataSetChanged();
    }

    @Override
    public BaseHolder<KolinAddRoomReq> getHolder(View v, int viewType) {

        return new BaseHolder<KolinAddRoomReq>(v) {
            @Override
            public void setData(KolinAddRoomReq data, int position) {
                ImageView iv  = itemView.findViewById(R.id.convert_room_iv);
                LinearLayout ll  = itemView.findViewById(R.id.add_room_item_ll);
                int roomType= KolinIconGlobal.getRoomIcon(data.getType());
                // The normal icon is set first; the selected branch below overrides it for the
                // highlighted row only.
                iv.setImageResource(roomType);
                if(selectItem == position) {
                    Log.e("SelectItem 2",""+selectItem);
                    int rt=KolinIconGlobal.getRoomIconTrue(data.getType());
                    iv.setImageResource(rt);
                    ll.setBackgroundResource(R.mipmap.room_bg_pop_selected);
                }else {
                    ll.setBackgroundResource(R.mipmap.room_bg_pop_disabled);
                }
            }
        };

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.xr_item_add_room;
    }

}
