/*
 * Stand-in for com.winnermicro.smartconfig.IOneShotConfig (WinnerMicro OneShot SDK), which no
 * registry serves: sends the Wi-Fi settings to devices in OneShot mode.
 */
package com.winnermicro.smartconfig;

import android.content.Context;

public interface IOneShotConfig {

    /**
     * Sends the settings until stop() is called or timeout seconds have passed; blocks meanwhile.
     * A device that takes them answers the phone itself (on UDP port 65534, with its MAC).
     */
    void start(String ssid, String password, int timeout, Context context);

    void stop();
}
