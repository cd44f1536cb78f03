/*
 * Binds security sensor records into rows. Each row shows a type icon, device name, zone, a
 * timestamped message and an arm switch. A record with flag 0xff is dimmed and shows the state
 * text instead of the switch. When currentData is 2, the switch is hidden on every other row as
 * well. Tapping the switch passes the opposite status, the position and the record's sid to the
 * SecurityListener.
 */
package com.fenbenix.kolinsmart.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWSubDevType;
import com.fenbenix.kolinsmart.bean.SecurityListBean;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SecurityAdapter extends DefaultAdapter<SecurityListBean.DataBean.ListBean> {

    /**
     * The pattern gives year.month.day and then 24-hour time with seconds. One formatter instance
     * is shared by every row of this adapter.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss",Locale.getDefault());


    SecurityListener listener;

    @Override
    public BaseHolder<SecurityListBean.DataBean.ListBean> getHolder(View v, int viewType) {
        return new BaseHolder<SecurityListBean.DataBean.ListBean>(v) {
            @Override
            public void setData(SecurityListBean.DataBean.ListBean data, int position) {
                ImageView icon = v.findViewById(R.id.icon);
                ImageView state = v.findViewById(R.id.state);
                View rootView = v.findViewById(R.id.rootView);
                View stateText = v.findViewById(R.id.stateText);

                // Only the AW_AR type gets the infrared icon. Every other type gets the window
                // sensor icon.
                if (AWSubDevType.formType(data.type) == AWSubDevType.AW_AR){
                    icon.setImageResource(R.drawable.icon_infrared_sensor_normal);
                }else {
                    icon.setImageResource(R.drawable.icon_window_sensor_normal);
                }

                TextView devName = v.findViewById(R.id.device_name);
                devName.setText(data.deviceName);

                TextView zone = v.findViewById(R.id.zone);
                zone.setText(data.placeName);

                // 0xff is 255. Every branch sets alpha and visibility, so recycled rows never keep
                // a previous record's state.
                if(data.flag == 0xff){
                    rootView.setAlpha(0.3f);
                    stateText.setVisibility(View.VISIBLE);
                    state.setVisibility(View.GONE);
                }else {
                    rootView.setAlpha(1f);
                    stateText.setVisibility(View.GONE);
                    // currentData is read at bind time. After setCurrentData the rows only change
                    // once the caller triggers a refresh.
                    if(currentData == 2){
                        state.setVisibility(View.GONE);
                    }else {
                        state.setVisibility(View.VISIBLE);
                        if(data.status == 1){
                            state.setImageResource(R.drawable.btn_on);
                        }else{
                            state.setImageResource(R.drawable.btn_off);
                        }
                    }
                }


                state.setOnClickListener(v1 -> {
                    if(listener != null){
                        // Status 1 requests 0, and any other status requests 1.
                        listener.onItemSubviewClick(v1,data.status == 1 ? 0:1, position,data.sid);
                    }
                });

                TextView msg = v.findViewById(R.id.msg);
                Date time = data.crtTime;
                // A missing time becomes an empty string, so the message then starts with a single
                // space.
                String times = time == null ? "" : sdf.format(time);
                msg.setText(times + " " + (data.text == null ? "":data.text));
            }
        };
    }

    public void setListener(SecurityListener listener) {
        this.listener = listener;
    }

    private int currentData = 0;

    /**
     * Does not notify the adapter, so the caller must refresh the list for the change to show.
     */
    public void setCurrentData(int currentData) {
        this.currentData = currentData;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_security;
    }

    public interface SecurityListener{
        void onItemSubviewClick(View view, int status, int position, String sid);
    }
}
