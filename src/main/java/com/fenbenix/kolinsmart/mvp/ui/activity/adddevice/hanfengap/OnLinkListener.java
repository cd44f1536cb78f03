package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.hanfengap;

import android.net.wifi.WifiInfo;

/**
 * Callbacks of one AP-link run, all on the main thread. Every run ends with onFinished, after
 * onLinked, onError or onTimeOut.
 */
public interface OnLinkListener {

    /**
     * The phone's Wi-Fi state when the run starts: whether Wi-Fi is connected, its SSID and info.
     */
    void onWifiConnectivityChangedBeforeLink(boolean connected, String ssid, WifiInfo info);

    void onProgress(LinkingProgress progress);

    void onLinked(LinkedModule module);

    void onError(LinkingError error);

    void onTimeOut();

    void onFinished();
}
