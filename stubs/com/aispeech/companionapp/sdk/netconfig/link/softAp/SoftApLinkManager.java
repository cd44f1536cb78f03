/*
 * Stand-in for com.aispeech.companionapp.sdk.netconfig.link.softAp.SoftApLinkManager (AISpeech
 * companion-app SDK), which no registry serves: the soft-AP channel to a speaker, and the phone's
 * own Wi-Fi state, read from the system.
 */
package com.aispeech.companionapp.sdk.netconfig.link.softAp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.aispeech.companionapp.sdk.netconfig.link.LinkManager;

public class SoftApLinkManager extends LinkManager {
    private static SoftApLinkManager instance;

    private final Context context;

    private SoftApLinkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SoftApLinkManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoftApLinkManager(context);
        }
        return instance;
    }

    public boolean isWifiEnabled() {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }

    public boolean isWifiConnect() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    /** The SSID as the system gives it (quoted), or null. */
    public String getCurrentNetworkSSID() {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            return null;
        }
        WifiInfo info = wm.getConnectionInfo();
        return info == null ? null : info.getSSID();
    }
}
