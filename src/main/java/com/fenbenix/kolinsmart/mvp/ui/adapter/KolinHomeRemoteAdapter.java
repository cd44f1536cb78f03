/*
 * Binds RemoteControl entries to the same home device tile layout used for devices. setDatas first
 * strips entries titled with the coffee maker, remote or add_device string, then appends fresh
 * ones in that order, so after it runs the list ends with those three. showNormalItem shows an
 * online or offline state from the device status and picks the icon by title or type. Long presses
 * on the tile and taps on the icon or switch go to the listener set through setOnClickListener.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;

import java.util.ArrayList;
import java.util.List;

public class KolinHomeRemoteAdapter extends RecyclerView.Adapter {

    List<RemoteControl> mInfos = new ArrayList<>();
    private OnClickListener onClickListener;
    private Context context;

    /**
     * Unlike setDatas, the constructor appends no placeholders; the list is used exactly as
     * passed.
     */
    public KolinHomeRemoteAdapter(Context context,List<RemoteControl> data){
        this.mInfos = data;
        this.context = context;
    }

    /**
     * 设置数据
     * @param datas
     */
    public void setDatas(List<RemoteControl> datas){
        // Each title must be non-null, since equals is called on it. The three scans run before
        // the appends, so a list that has already been through setDatas loses its old placeholders
        // and does not gain a second set.
        for (int i = 0; i <datas.size(); i++ ){
            if (datas.get(i).getTitle().equals(AppContext.getContext().getResources().getString(R.string.kolin_coffee_maker))) {
                datas.remove(i);
            }
        }
        for (int i = 0; i <datas.size(); i++ ){
            if (datas.get(i).getTitle().equals(AppContext.getContext().getResources().getString(R.string.remote))) {
                datas.remove(i);
            }
        }
        for (int i = 0; i <datas.size(); i++ ){
            if (datas.get(i).getTitle().equals(AppContext.getContext().getResources().getString(R.string.add_device))) {
                datas.remove(i);
            }
        }
        // The coffee maker placeholder carries only a title, and binding has no special case for
        // it. It therefore shows as online, with the icon for whatever type a new RemoteControl
        // holds.
        RemoteControl kolinDevicesRsp = new RemoteControl();
        kolinDevicesRsp.setTitle(AppContext.getContext().getResources().getString(R.string.kolin_coffee_maker));
        datas.add(kolinDevicesRsp);

        RemoteControl remoteControl = new RemoteControl();
        remoteControl.setTitle(AppContext.getContext().getResources().getString(R.string.remote));
        datas.add(remoteControl);

        RemoteControl addDevice = new RemoteControl();
        addDevice.setTitle(AppContext.getContext().getResources().getString(R.string.add_device));
        datas.add(addDevice);

        mInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kolin_xr_item_home_device,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        showNormalItem(holder,position);
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    public static final int HEAD_VIEW_TYPE = 0;

    public static final int NORMAL_VIEW_TYPE = 1;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void showNormalItem(final RecyclerView.ViewHolder holder, final int position) {
        final RemoteControl data = mInfos.get(position);
        View view = ((MyViewHolder) holder).itemView;
        View itemLayout = view.findViewById(R.id.item_root_view);
        itemLayout.setOnLongClickListener(view13 -> {
            if (onClickListener != null) {
                onClickListener.onLongClick(data,position);
            }
            return true;
        });
        final ImageView ivHomeDeviceIcon = view.findViewById(R.id.iv_home_device_icon);
        TextView tvHomeDeviceName = view.findViewById(R.id.tv_home_device_name);
        tvHomeDeviceName.setText(data.getTitle());
        TextView tvHomeOnline = view.findViewById(R.id.tv_home_online);
        TextView tvHomeDevicePlaceName = view.findViewById(R.id.tv_home_device_place_name);
        tvHomeDevicePlaceName.setText(data.getPlaceName());
        ImageView ivHomeDeviceSwitch = view.findViewById(R.id.iv_home_device_switch);
        //离线状态
        if("OFFLINE".equals(data.getDeviceStatus())){
            tvHomeOnline.setText(AppContext.getContext().getResources().getString(R.string.offline));
            tvHomeOnline.setTextColor(context.getResources().getColor(R.color.gray_9));
            ivHomeDeviceSwitch.setImageResource(R.mipmap.off);
        }else {
            tvHomeOnline.setText(R.string.online);
            tvHomeOnline.setTextColor(context.getResources().getColor(R.color.text_color_blue_btn));
            ivHomeDeviceSwitch.setImageResource(R.mipmap.home_icon_switch);
        }
        // Placeholders are matched by title: the add_device and remote tiles hide status, switch
        // and place and get fixed icons, while the else branch restores visibility for holders
        // reused from those tiles.
        if (AppContext.getContext().getResources().getString(R.string.add_device).equals(data.getTitle())) {
            tvHomeOnline.setVisibility(View.GONE);
            ivHomeDeviceSwitch.setVisibility(View.GONE);
            tvHomeDevicePlaceName.setVisibility(View.GONE);
            ivHomeDeviceIcon.setImageResource(R.mipmap.home_icon_big_add);
        }else if(AppContext.getContext().getResources().getString(R.string.remote).equals(data.getTitle())){
            tvHomeOnline.setVisibility(View.GONE);
            ivHomeDeviceSwitch.setVisibility(View.GONE);
            tvHomeDevicePlaceName.setVisibility(View.GONE);
            ivHomeDeviceIcon.setImageResource(R.mipmap.message_icon_remote);
        } else {
            tvHomeOnline.setVisibility(View.VISIBLE);
            ivHomeDeviceSwitch.setVisibility(View.VISIBLE);
            tvHomeDevicePlaceName.setVisibility(View.VISIBLE);
            ivHomeDeviceIcon.setImageResource(IconGlobal.getRemoteTypeImageResDarkGray(data.getType()));
        }
        // Taps are taken on the icon rather than the whole tile, while the long press stays on the
        // root. Both pass the position from this bind, which setDatas keeps current by rebinding
        // every row.
        ivHomeDeviceIcon.setOnClickListener(view14 -> {
            if (onClickListener != null) {
                onClickListener.onItemIvClick(data,position);
            }
        });
        ivHomeDeviceSwitch.setOnClickListener(view15 -> {
            if (onClickListener != null) {
                onClickListener.onItemIvSwitchClick(data,position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Both view types inflate and bind identically, so the split only gives the first item's
        // holder its own recycling pool.
        return (position == 0) ? HEAD_VIEW_TYPE : NORMAL_VIEW_TYPE;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        private View itemView;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    public interface OnClickListener{
        void onLongClick(RemoteControl data, int position);

        void onItemIvClick(RemoteControl data, int position);

        void onItemIvSwitchClick(RemoteControl  data, int position);
    }
}
