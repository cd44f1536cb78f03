/*
 * Drives a RecyclerView with a weather header at position 0 and one row per RemoteControl after
 * it, so each row's list index is its adapter position minus one. While binding, each row is
 * matched by device id against Devices: the offline mask is hidden for an "ONLINE" match, and the
 * device status is copied onto the remote. Row taps and long presses go to the registered
 * OnClickListener. The switch icon posts the remote on EventBus with the tag "etdevice_switch",
 * and the last entry is drawn as the add tile.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.WeatherInfo;
import com.fenbenix.kolinsmart.di.module.entity.XEDeviceBean;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 遥控器
 */

public class HomeRemoteAdapter extends RecyclerView.Adapter {

    /**
     * The header view type, used only at adapter position 0.
     */
    public static final int HEAD_VIEW_TYPE = 0;
    public static final int NORMAL_VIEW_TYPE = 1;
    /**
     * Stays null until setWeatherInfo is called, and until then the header binds nothing.
     */
    WeatherInfo info;
    private OnClickListener onClickListener;
    List<RemoteControl> mInfos;
    List<XEDeviceBean> Devices;

    public HomeRemoteAdapter(List<RemoteControl> mInfos, List<XEDeviceBean> devices) {
        this.mInfos = mInfos;
        Devices = devices;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEAD_VIEW_TYPE:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xr_include_weather_view, parent, false);
                WeatherViewHolder weatherViewHolder = new WeatherViewHolder(view);
                return weatherViewHolder;

            default:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.xr_item_home_device, parent, false);
                MyViewHolder myViewHolder = new MyViewHolder(view1);
                return myViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions after the header are shifted down by one, so adapter position 3 binds mInfos
        // index 2.
        if (position == 0) {
            showWeather(holder);
        } else {
            showNormalItem(holder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the header, so a null list still shows the weather header alone.
        return mInfos != null ? mInfos.size() + 1 : 1;
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setWeatherInfo(WeatherInfo info) {
        this.info = info;
        // The whole list is refreshed even though only the header reads info.
        notifyDataSetChanged();
    }

    private void showWeather(RecyclerView.ViewHolder holder) {
        View view = ((WeatherViewHolder) holder).itemView;
        ImageView weatherImg = view.findViewById(R.id.weather_icon);
        TextView location = view.findViewById(R.id.weather_location);
        TextView T = view.findViewById(R.id.weather_T);
        TextView info1 = view.findViewById(R.id.weather_info);
        TextView air = view.findViewById(R.id.weather_air);
        // With no weather info, the header's views are left as inflated.
        if (info != null) {
            Picasso.with(view.getContext()).load(info.getImg()).into(weatherImg);
            location.setText(info.getCity());
            // The unit sign is appended to the value, so a temperature of 25 shows as "25℃".
            T.setText(info.getTemperature() + "℃");
            air.setText(AppContext.getContext().getResources().getString(R.string.air_humidity) + info.getHumidity() + "%");
            info1.setText(info.getWeather());
        }
    }

    /**
     * position here is the index into mInfos, already shifted past the header.
     */
    private void showNormalItem(RecyclerView.ViewHolder holder, final int position) {
        final RemoteControl rci = mInfos.get(position);
        View root = ((MyViewHolder) holder).itemView;
        View view = root.findViewById(R.id.item_root_view);
        // The listener is looked up at tap time, so one set after binding still receives the
        // event.
        view.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(rci, position);
            }
        });
        view.setOnLongClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onLongClick(rci, position);
            }
            return true;
        });
        ImageView iv = root.findViewById(R.id.iv_home_device_icon);
        TextView tv = root.findViewById(R.id.tv_home_device_name);
        TextView state = root.findViewById(R.id.iv_home_device_mask);
        ImageView home_device_switch = root.findViewById(R.id.iv_home_device_switch);

        tv.setText(rci.getTitle());
        // The last entry of mInfos is always drawn as the add tile, with no switch icon and the
        // add-remote image; with 4 entries that is index 3.
        if ((position + 1) == (mInfos.size())) {
            home_device_switch.setVisibility(View.GONE);
            iv.setImageResource(R.drawable.btn_home_add_remote);
        } else {
            home_device_switch.setVisibility(View.VISIBLE);
            iv.setImageResource(IconGlobal.getRemoteTypeImageResDarkGray(rci.getType()));
        }
        // The mask is shown by default and hidden only below, so a remote with no matching device
        // stays masked.
        state.setVisibility(View.VISIBLE);
        // Devices must not be null, and each device id is compared with equals, so a device with a
        // null id would fail here; every match applies, not just the first.
        for (int j = 0; j < Devices.size(); j++) {
            XEDeviceBean deviceBean = Devices.get(j);
            if (deviceBean.getDeviceId().equals(rci.getDevice_id())) {
                if ("ONLINE".equals(deviceBean.getStatus())) {
                    state.setVisibility(View.GONE);
                }
                // Binding writes the status into the RemoteControl itself, so the data changes as
                // rows are drawn.
                rci.setDeviceStatus(deviceBean.getStatus());
            }
        }

        // The add entry is recognised by its title matching the add_remote string and is never
        // masked.
        if (AppContext.getContext().getResources().getString(R.string.add_remote).equals(rci.getTitle())) {
            state.setVisibility(View.GONE);
        }

        home_device_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remote is read from mInfos at tap time using the index captured when the row
                // was bound.
                EventBus.getDefault().post(mInfos.get(position), "etdevice_switch");
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEAD_VIEW_TYPE;
        } else {
            return NORMAL_VIEW_TYPE;
        }
    }

    public interface OnClickListener {
        void onItemClick(RemoteControl rci, int position);

        void onLongClick(RemoteControl rci, int position);
    }

    /**
     * The private itemView field hides the inherited public one; both refer to the same view
     * passed to the constructor.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private View itemView;

        public MyViewHolder(View v) {
            super(v);
            itemView = v;
        }

    }

    public static class WeatherViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        public WeatherViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

}
