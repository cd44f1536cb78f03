/*
 * Stand-in for com.espressif.iot.esptouch.IEsptouchListener (Espressif EspTouch SDK), which no
 * registry serves: told of each device that took the Wi-Fi settings, on the task's thread.
 */
package com.espressif.iot.esptouch;

public interface IEsptouchListener {

    void onEsptouchResultAdded(IEsptouchResult result);
}
