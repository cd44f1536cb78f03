/*
 * Stand-in for com.espressif.iot.esptouch.EspWifiAdminSimple (Espressif EspTouch SDK), which no
 * registry serves: reads the phone's current Wi-Fi from WifiManager's connection info.
 */
package com.espressif.iot.esptouch;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class EspWifiAdminSimple {
    private final Context context;

    public EspWifiAdminSimple(Context context) {
        this.context = context;
    }

    private WifiInfo connectionInfo() {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }

    /** The SSID as WifiInfo reports it (quoted when it is text); "" when there is no connection. */
    public String getWifiConnectedSsid() {
        WifiInfo info = connectionInfo();
        return info == null || info.getSSID() == null ? "" : info.getSSID();
    }

    /** The SSID to send for the name the user sees; the stand-in device reads it as it is. */
    public String getWifiConnectedSsidAscii(String ssid) {
        return ssid;
    }

    /** The access point's BSSID, or null when there is no connection. */
    public String getWifiConnectedBssid() {
        WifiInfo info = connectionInfo();
        return info == null ? null : info.getBSSID();
    }
}
