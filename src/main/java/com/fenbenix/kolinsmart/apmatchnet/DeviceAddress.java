package com.fenbenix.kolinsmart.apmatchnet;

import android.content.Context;

import com.fenbenix.kolinsmart.utils.WifiUtil;

/**
 * Where the devices on the local network are reached. Each address is a system property, read on
 * every call; without it the original address applies:
 * kolinsmart.device.ap.host - the device's own access point (192.168.4.1; also the gateway of the
 * Wi-Fi the phone joined while configuring it),
 * kolinsmart.device.lan.host - the address the phone listens on for a host's broadcasts.
 */
public class DeviceAddress {
    public static final String AP_HOST = "kolinsmart.device.ap.host";
    public static final String LAN_HOST = "kolinsmart.device.lan.host";

    public static String apHost() {
        return System.getProperty(AP_HOST, "192.168.4.1");
    }

    /**
     * The gateway of the current Wi-Fi, which is the device while the phone is on its access point.
     */
    public static String gatewayHost(Context context) {
        String host = System.getProperty(AP_HOST);
        return host != null ? host : WifiUtil.getGateWayIp(context);
    }

    /**
     * @param original the address the caller used before this setting existed
     */
    public static String lanHost(String original) {
        return System.getProperty(LAN_HOST, original);
    }
}
