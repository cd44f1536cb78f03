package com.fenbenix.kolinsmart;

import standin.Accounts;
import standin.aw.AwCloud;
import standin.device.Devices;
import standin.kolin.KolinCloud;

/**
 * Starts the stand-ins of stubs/ (both clouds and the devices on the local network) on loopback
 * with nothing stored, and points the app's server and device settings at them.
 */
public final class StandIns {
    private StandIns() {
    }

    public static void start() throws Exception {
        Accounts.clear();
        KolinCloud.reset();
        AwCloud.reset();
        KolinCloud.start();
        KolinCloud.pointAppAtMe();
        AwCloud.start();
        AwCloud.pointAppAtMe();
        Devices.start();
        Devices.pointAppAtDevices();
    }

    /** The devices keep fixed ports, so every run ends with this. */
    public static void stop() {
        Devices.stop();
        KolinCloud.stop();
        AwCloud.stop();
    }
}
