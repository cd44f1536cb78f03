/*
 * Lists rooms with a name, a device count and an icon chosen by room type, for adding or moving
 * rooms. The type string passed to the constructor is fixed for the adapter's life. When it equals
 * "ConvertRoomActivity", the device count is hidden. The list stays empty until setData supplies
 * one and redraws.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinGetRoomsRsp;
import com.fenbenix.kolinsmart.utils.Constant.KolinIconGlobal;
import com.fenbenix.kolinsmart.utils.DisplayUtil;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class KolinRoomAdapter extends DefaultAdapter<KolinGetRoomsRsp> {

    private Activity context;
    /**
     * The only value compared against is "ConvertRoomActivity". Any other value leaves the device
     * count visible.
     */
    private String type;

    /**
     * 添加房间，转移房间的适配
     */
    public KolinRoomAdapter(Activity context, String type){
        super(new ArrayList<>());
        this.context =  context;
        this.type = type;
    }

    /**
     * 设置数据
     * 1.传入实体类  mInfos 是父类中的
     * 2.调用notifyDataSetChanged()系统方法更新数据
     * @param rooms
     */
    public void setData(List<KolinGetRoomsRsp> rooms) {
        this.mInfos = rooms;
        notifyDataSetChanged();
    }

    /**
     * 获取内容布局
     * @param view
     * @param viewType
     * @return
     */
    @Override
    public BaseHolder<KolinGetRoomsRsp> getHolder(View view, int viewType) {
        return new BaseHolder<KolinGetRoomsRsp>(view) {
            @Override
            public void setData(KolinGetRoomsRsp data, int position) {
                //获取布局信息
                ImageView convert_room_iv = itemView.findViewById(R.id.convert_room_iv);
                TextView convert_room_tv = itemView.findViewById(R.id.convert_room_tv);
                TextView convert_room_device_num = itemView.findViewById(R.id.convert_room_device_num);

                //转移房间，隐藏设备数
                if("ConvertRoomActivity".equals(type)){
                    convert_room_device_num.setVisibility(View.GONE);
                }

                convert_room_tv.setText(data.getName());
                // The text is the count followed by the device_cnt string, for example 3 followed
                // by that suffix.
                convert_room_device_num.setText(data.getDeviceCount()+context.getString(R.string.device_cnt));
                convert_room_iv.setImageResource(KolinIconGlobal.getRoomIconList(data.getType()));
                //动态设置布局
                if (position == 0 || position == 1) {
                    itemView.setPadding(0, DisplayUtil.dip2px(context, 10), 0, 0);
                } else {
                    itemView.setPadding(0, 0, 0, 0);
                }
            }
        };
    }

    /** 返回适配器要使用的布局文件*/
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.kolin_item_room;
    }
}
