/*
 * Stand-in for com.hiflying.smartlink.OnSmartLinkListener (HiFlying SmartLink SDK), which no
 * registry serves. All callbacks come on the main thread: onLinked for each module that took the
 * settings, then onCompleted; onTimeOut when none did in time.
 */
package com.hiflying.smartlink;

public interface OnSmartLinkListener {

    void onLinked(SmartLinkedModule module);

    void onCompleted();

    void onTimeOut();
}
