/*
 * Binds one sub-device record to a list item view that has three buttons, and sends a control
 * command when a button is pressed. setStyle fills in the name and enabled state, then gives each
 * button a listener that calls ctrlCantai with its own fixed command string. ctrlCantai posts a
 * SubDeviceSendCmdV2 request and only logs the reply or the error.
 */
package com.fenbenix.kolinsmart.mvp.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.UIUtils;
import com.superlog.SLog;

import okhttp3.RequestBody;

public class CantaiItemStyle {
    public static void setStyle(AWSubDevices data, View view, Context context) {
        // The item is disabled only when subDevStatus is exactly 255; any other value leaves it
        // enabled.
        UIUtils.setViewEnable(view, data.subDevStatus != 255);
        TextView deviceNameTextView = (TextView) view.findViewById(R.id.tv_icon);
        deviceNameTextView.setText(data.subDevName);

        // Mapping used here: iv_close sends "0", iv_pause sends "2" and iv_open sends "1".
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            ctrlCantai("0", data);
        });

        view.findViewById(R.id.iv_pause).setOnClickListener(v -> {
            ctrlCantai("2", data);
        });

        view.findViewById(R.id.iv_open).setOnClickListener(v -> {
            ctrlCantai("1", data);
        });
    }

    /**
     * Builds the request from the record's deviceId and sid plus the command, so both ids must be
     * set; the view is never updated from the result.
     */
    private static void ctrlCantai(String cmd, AWSubDevices data) {
        RequestBody body = new RequestBuilder("SubDeviceSendCmdV2")
                .putData("deviceId", data.deviceId)
                .putData("sid", data.sid)
                .putData("cmd", cmd).build();
        AWApi.getAPI().ctrlSubDevice(body)
                .compose(RxBus.subOnMain())
                .subscribe(
                        entity -> SLog.i(entity.toString()),
                        throwable -> SLog.e(throwable, "")
                );
    }
}
