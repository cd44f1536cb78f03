/*
 * Stand-in for com.winnermicro.smartconfig.SmartConfigFactory (WinnerMicro OneShot SDK), which no
 * registry serves. The real sender encodes the SSID and password in UDP broadcasts that a
 * WinnerMicro module in OneShot mode sniffs. Here the "air" is this process: start() hands the
 * settings to the stand-in switch/socket/curtain (standin.device.Devices) if it is started; that
 * device joins the Wi-Fi, reaches the cloud and sends its MAC to the phone on UDP port 65534.
 */
package com.winnermicro.smartconfig;

import android.content.Context;

import standin.device.Devices;

public class SmartConfigFactory {

    public IOneShotConfig createOneShotConfig(ConfigType type) {
        return new OneShotConfig();
    }

    private static final class OneShotConfig implements IOneShotConfig {
        private final Object lock = new Object();
        private boolean stopped;

        @Override
        public void start(String ssid, String password, int timeout, Context context) {
            synchronized (lock) {
                stopped = false;
                Devices.oneShot(ssid, password);
                long end = System.currentTimeMillis() + timeout * 1000L;
                long left;
                while (!stopped && (left = end - System.currentTimeMillis()) > 0) {
                    try {
                        lock.wait(left);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }

        @Override
        public void stop() {
            synchronized (lock) {
                stopped = true;
                lock.notifyAll();
            }
        }
    }
}
