/*
 * Stand-in for com.espressif.iot.esptouch.EsptouchTask (Espressif EspTouch SDK), which no registry
 * serves. The real task encodes the SSID and password in the lengths of UDP broadcasts that an
 * ESP device in pairing mode sniffs. Here the "air" is this process: the task hands the settings to
 * the stand-in IR controller (standin.device.Devices) if it is started, which then joins the Wi-Fi
 * and reaches the cloud. With no device in range the run ends unsuccessful after the timeout.
 */
package com.espressif.iot.esptouch;

import android.content.Context;

import standin.device.Devices;

public class EsptouchTask implements IEsptouchTask {
    private final String ssid;
    private final String bssid;
    private final String password;
    private final int timeoutMillis;
    private final Object lock = new Object();
    private IEsptouchListener listener;
    private boolean interrupted;

    public EsptouchTask(String apSsid, String apBssid, String apPassword, int timeoutMillisecond, Context context) {
        this.ssid = apSsid;
        this.bssid = apBssid;
        this.password = apPassword;
        this.timeoutMillis = timeoutMillisecond;
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    @Override
    public IEsptouchResult executeForResult() {
        synchronized (lock) {
            if (!interrupted && Devices.espTouch(ssid, bssid, password) != null) {
                Result result = new Result(true, false);
                if (listener != null) {
                    listener.onEsptouchResultAdded(result);
                }
                return result;
            }
            long end = System.currentTimeMillis() + timeoutMillis;
            long left;
            while (!interrupted && (left = end - System.currentTimeMillis()) > 0) {
                try {
                    lock.wait(left);
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            return new Result(false, interrupted);
        }
    }

    @Override
    public void interrupt() {
        synchronized (lock) {
            interrupted = true;
            lock.notifyAll();
        }
    }

    private static final class Result implements IEsptouchResult {
        private final boolean suc;
        private final boolean cancelled;

        Result(boolean suc, boolean cancelled) {
            this.suc = suc;
            this.cancelled = cancelled;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
