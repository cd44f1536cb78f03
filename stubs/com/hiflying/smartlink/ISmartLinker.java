/*
 * Stand-in for com.hiflying.smartlink.ISmartLinker (HiFlying SmartLink SDK), which no registry
 * serves: hands the Wi-Fi settings to a module in range and reports it through OnSmartLinkListener
 * until stopped.
 */
package com.hiflying.smartlink;

import android.content.Context;

public interface ISmartLinker {

    void setOnSmartLinkListener(OnSmartLinkListener listener);

    void start(Context context, String password, String ssid) throws Exception;

    void stop();
}
