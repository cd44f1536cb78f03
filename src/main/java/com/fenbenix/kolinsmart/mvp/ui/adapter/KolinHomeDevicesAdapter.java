/*
 * Binds KolinDevicesRsp entries to home device tiles inflated from kolin_xr_item_home_device.
 * setDatas swaps in a new list and rebinds everything. showNormalItem fills in the name, room and
 * online state and picks the icon, drawing entries named after the add_device or remote strings as
 * bare placeholder tiles. Long presses and taps on the tile and taps on the switch icon go to the
 * listener set through setOnClickListener, which is checked at event time.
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
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinDevicesRsp;
import com.fenbenix.kolinsmart.utils.Constant.KolinIconGlobal;

import java.util.ArrayList;
import java.util.List;

public class KolinHomeDevicesAdapter extends RecyclerView.Adapter {

    List<KolinDevicesRsp> mInfos = new ArrayList<>();
    private OnClickListener onClickListener;
    private Context context;

    public KolinHomeDevicesAdapter(Context context,List<KolinDevicesRsp> data){
        this.mInfos = data;
        this.context = context;
    }

    /**
     * 设置数据
     * @param datas
     */
    public void setDatas(List<KolinDevicesRsp> datas){
        // The list is kept by reference, not copied, so later edits by the caller appear at the
        // next rebind.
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
        final KolinDevicesRsp data = mInfos.get(position);
        View view = ((MyViewHolder) holder).itemView;
        View itemLayout = view.findViewById(R.id.item_root_view);
        // Returning true consumes the long press, so the tile's click listener does not also fire
        // for it.
        itemLayout.setOnLongClickListener(view13 -> {
            if (onClickListener != null) {
                onClickListener.onLongClick(data,position);
            }
            return true;
        });
        final ImageView ivHomeDeviceIcon = view.findViewById(R.id.iv_home_device_icon);
        TextView tvHomeDeviceName = view.findViewById(R.id.tv_home_device_name);
        tvHomeDeviceName.setText(data.getName());
        TextView tvHomeOnline = view.findViewById(R.id.tv_home_online);
        TextView tvHomeDevicePlaceName = view.findViewById(R.id.tv_home_device_place_name);
        // The room name is wrapped in parentheses, so Kitchen shows as (Kitchen); a null room
        // shows as (null) through string concatenation.
        tvHomeDevicePlaceName.setText("(" + data.getRoomName() + ")");
        ImageView ivHomeDeviceSwitch = view.findViewById(R.id.iv_home_device_switch);
        //在线状态
        if (data.getOnlineStatus() != null) {
            switch (data.getOnlineStatus()) {
                case "ON_LINE"://在线
                    tvHomeOnline.setText(R.string.online);
                    tvHomeOnline.setTextColor(context.getResources().getColor(R.color.text_color_blue_btn));
                    ivHomeDeviceSwitch.setImageResource(R.mipmap.home_icon_switch);
                    break;
                case "NOT_SIGN_UP"://未注册
                    tvHomeOnline.setText(R.string.not_sign_up);
                    tvHomeOnline.setTextColor(context.getResources().getColor(R.color.gray_9));
                    ivHomeDeviceSwitch.setImageResource(R.mipmap.off);
                    break;
                case "LOGGING_IN"://登录中
                    tvHomeOnline.setText(R.string.device_logging);
                    tvHomeOnline.setTextColor(context.getResources().getColor(R.color.gray_9));
                    ivHomeDeviceSwitch.setImageResource(R.mipmap.off);
                    break;
                case "OFF_LINE"://已离线
                    tvHomeOnline.setText(R.string.offline);
                    tvHomeOnline.setTextColor(context.getResources().getColor(R.color.gray_9));
                    ivHomeDeviceSwitch.setImageResource(R.mipmap.off);
                    break;
                case "UPGRADING"://升级中
                    tvHomeOnline.setText(R.string.upgrading);
                    tvHomeOnline.setTextColor(context.getResources().getColor(R.color.gray_9));
                    ivHomeDeviceSwitch.setImageResource(R.mipmap.off);
                    break;
            }
        }
        // Placeholders are recognized by name alone, so a real device named exactly like the
        // add_device or remote string is drawn as that placeholder.
        if (AppContext.getContext().getResources().getString(R.string.add_device).equals(data.getName())) {
            tvHomeOnline.setVisibility(View.GONE);
            ivHomeDeviceSwitch.setVisibility(View.GONE);
            tvHomeDevicePlaceName.setVisibility(View.GONE);
            ivHomeDeviceIcon.setImageResource(R.mipmap.home_icon_big_add);
        }else if(AppContext.getContext().getResources().getString(R.string.remote).equals(data.getName())){
            tvHomeOnline.setVisibility(View.GONE);
            ivHomeDeviceSwitch.setVisibility(View.GONE);
            tvHomeDevicePlaceName.setVisibility(View.GONE);
            ivHomeDeviceIcon.setImageResource(R.mipmap.message_icon_remote);
        } else {
            // Visibility is reset here because a holder reused from a placeholder tile still has
            // these views hidden.
            tvHomeOnline.setVisibility(View.VISIBLE);
            ivHomeDeviceSwitch.setVisibility(View.VISIBLE);
            tvHomeDevicePlaceName.setVisibility(View.VISIBLE);
            ivHomeDeviceIcon.setImageResource(KolinIconGlobal.getHomeDeviceIcon(data.getType(),data.getModel()));
        }

        // Both listeners receive the position from this bind; setDatas rebinds every row, so that
        // position stays current across list swaps.
        itemLayout.setOnClickListener(view15 -> {
            if (onClickListener != null) {
                onClickListener.onItemIvClick(data,position);
            }
        });
        ivHomeDeviceSwitch.setOnClickListener(view14 -> {
            if (onClickListener != null) {
                onClickListener.onItemIvSwitchClick(data,position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Both view types inflate the same layout and bind the same way, so the split only gives
        // the first item's holder its own recycling pool.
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
        void onLongClick(KolinDevicesRsp data, int position);

        void onItemIvClick(KolinDevicesRsp data, int position);

        void onItemIvSwitchClick(KolinDevicesRsp  data, int position);
    }
}
