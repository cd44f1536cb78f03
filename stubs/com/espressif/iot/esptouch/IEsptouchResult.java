/*
 * Stand-in for com.espressif.iot.esptouch.IEsptouchResult (Espressif EspTouch SDK), which no
 * registry serves: the outcome of one EspTouch run.
 */
package com.espressif.iot.esptouch;

public interface IEsptouchResult {

    /** Whether a device took the Wi-Fi settings. */
    boolean isSuc();

    /** Whether the run was interrupted before it ended. */
    boolean isCancelled();
}
