/*
 * Stand-in for com.aispeech.companionapp.sdk.netconfig.NetworkConfigClient (AISpeech companion-app
 * SDK), which no registry serves: hands Wi-Fi settings to a speaker. Over BLE only the stand-in
 * speaker (StandInSpeaker.ADDRESS) answers; it takes any non-empty SSID, remembers it with the uid
 * and reports success (errCode 0, errMsg = its name) about a second later on the main thread.
 */
package com.aispeech.companionapp.sdk.netconfig;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.aispeech.companionapp.sdk.StandInSpeaker;
import com.aispeech.companionapp.sdk.netconfig.link.LinkManager;
import com.aispeech.companionapp.sdk.netconfig.link.ble.BleLinkManager;

public class NetworkConfigClient {
    private static final long CONFIG_DELAY_MS = 1000;
    private static final int ERR_DEVICE_UNREACHABLE = 1;
    private static final int ERR_NO_SSID = 2;

    public interface NetworkConfigListener {
        void onNetworkConfigResult(int errCode, String errMsg);
    }

    public void configNetworkForRemoteDevice(LinkManager linkManager, BluetoothDevice device, final String ssid,
                                             String password, final String uid, final NetworkConfigListener listener) {
        final int errCode;
        final String errMsg;
        if (linkManager instanceof BleLinkManager
                && (device == null || !StandInSpeaker.ADDRESS.equalsIgnoreCase(device.getAddress()))) {
            errCode = ERR_DEVICE_UNREACHABLE;
            errMsg = "device not reachable";
        } else if (TextUtils.isEmpty(ssid)) {
            errCode = ERR_NO_SSID;
            errMsg = "no ssid";
        } else {
            errCode = 0;
            errMsg = StandInSpeaker.NAME;
        }
        StandInSpeaker.post(new Runnable() {
            @Override
            public void run() {
                if (errCode == 0) {
                    StandInSpeaker.networkConfigured(ssid, uid);
                }
                listener.onNetworkConfigResult(errCode, errMsg);
            }
        }, CONFIG_DELAY_MS);
    }
}
