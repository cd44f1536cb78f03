/*
 * Stand-in for com.hiflying.smartlink.v7.MulticastSmartLinker (HiFlying SmartLink SDK v7), which
 * no registry serves. The real linker encodes the SSID and password in multicast UDP that a HiFlying
 * module in SmartLink mode sniffs. Here the "air" is this process: start() hands the settings to
 * the stand-in coffee maker (standin.device.Devices) if it is started; it joins the Wi-Fi, reaches
 * the cloud and answers with its id, MAC and IP, reported as onLinked and onCompleted. With no
 * module in range onTimeOut comes after the timeout, unless stop() ends the wait. Callbacks are
 * posted to the main thread and go to the listener set at that time.
 */
package com.hiflying.smartlink.v7;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;

import standin.device.Device;
import standin.device.Devices;

public class MulticastSmartLinker implements ISmartLinker {
    private static final int TIMEOUT_MILLIS = 60 * 1000;
    private static MulticastSmartLinker instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile OnSmartLinkListener listener;
    private volatile Thread sender;
    private int mixType;

    private MulticastSmartLinker() {
    }

    public static synchronized MulticastSmartLinker getInstance() {
        if (instance == null) {
            instance = new MulticastSmartLinker();
        }
        return instance;
    }

    /** How the settings are mixed into the packets; the stand-in module reads them either way. */
    public void setMixType(int mixType) {
        this.mixType = mixType;
    }

    @Override
    public void setOnSmartLinkListener(OnSmartLinkListener listener) {
        this.listener = listener;
    }

    @Override
    public void start(Context context, final String password, final String ssid) throws Exception {
        sender = new Thread(new Runnable() {
            @Override
            public void run() {
                final Device module = Devices.smartLink(ssid, password);
                if (module == null) {
                    try {
                        Thread.sleep(TIMEOUT_MILLIS);
                    } catch (InterruptedException stopped) {
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            OnSmartLinkListener l = listener;
                            if (l != null) l.onTimeOut();
                        }
                    });
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OnSmartLinkListener l = listener;
                        if (l == null) return;
                        l.onLinked(new SmartLinkedModule(module.getId(), module.getMac(), module.getIp()));
                        l.onCompleted();
                    }
                });
            }
        }, "SmartLinker");
        sender.start();
    }

    /** Stops sending: a linker still waiting for a module ends without a callback. */
    @Override
    public void stop() {
        Thread running = sender;
        if (running != null) running.interrupt();
    }
}
