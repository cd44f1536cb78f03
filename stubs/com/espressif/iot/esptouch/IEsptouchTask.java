/*
 * Stand-in for com.espressif.iot.esptouch.IEsptouchTask (Espressif EspTouch SDK), which no
 * registry serves: one run that hands the Wi-Fi settings to a device in range.
 */
package com.espressif.iot.esptouch;

public interface IEsptouchTask {

    void setEsptouchListener(IEsptouchListener listener);

    /** Blocks until a device took the settings, the timeout passed or interrupt() was called. */
    IEsptouchResult executeForResult();

    void interrupt();
}
