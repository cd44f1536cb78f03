/*
 * Binds an on/off sub-device to a DevItem toggle and sends SubDeviceSendCmdV2 whenever the toggle
 * changes. On an error reply or a failed call, the toggle is reset to the status stored in the
 * record.
 */
package com.fenbenix.kolinsmart.mvp.ui;

import android.content.Context;

import com.fenbenix.kolinsmart.awbean.AWSubDevices;
import com.fenbenix.kolinsmart.mvp.ui.widget.DevItem;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.fenbenix.kolinsmart.utils.RxGenericOnError;
import com.fenbenix.kolinsmart.utils.ToastUtill;

import okhttp3.RequestBody;

public class SubDevItemStyle {
    public static void setStyle(AWSubDevices data, DevItem view, Context context) {
        view.setToggleButtonBackground(IconGlobal.getSubDeviceIcon(context, data.subDevType));
        view.setText(data.subDevName);
        // The stored subDevStatus is the rollback value: the listener never updates it, even after
        // a successful command.
        view.setState(data.subDevStatus);
        view.setOnCheckedChangeListener((toggleButton, checked) -> {
            ToastUtill.shake(context);
            // A checked toggle sends cmd "1" and an unchecked one sends "0", addressed by deviceId
            // and sid.
            RequestBody body = new RequestBuilder("SubDeviceSendCmdV2")
                    .putData("cmd", checked ? "1" : "0")
                    .putData("deviceId", data.deviceId)
                    .putData("sid", data.sid).build();
            AWApi.getAPI().ctrlSubDevice(body)
                    .compose(RxBus.subOnMain()).subscribe(
                        entity -> {
                           // For example, with a stored status of 0: the user checks the toggle,
                           // "1" is sent, the server rejects it, and setState(0) turns the toggle
                           // back off.
                           if (!entity.isOk()) {
                               ToastUtill.showToast(entity.msg);
                               view.setState(data.subDevStatus);
                           }
                        },
                        throwable -> {
                            // A network or other error also resets the toggle before the shared
                            // error handler runs.
                            view.setState(data.subDevStatus);
                            RxGenericOnError.onError(throwable);
                        }
                );
        });
    }
}
