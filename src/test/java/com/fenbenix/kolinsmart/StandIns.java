package com.fenbenix.kolinsmart;

import standin.Accounts;
import standin.aw.AwCloud;
import standin.device.Devices;
import standin.kolin.KolinCloud;

/**
 * Starts the stand-ins of stubs/ on loopback with nothing stored and points the app's settings at
 * them: both clouds, and with startDevices the devices on the local network (their ports are the
 * app's fixed ones).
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
    }

    public static void startDevices() {
        Devices.start();
        Devices.pointAppAtDevices();
    }

    /** Every run ends with this. */
    public static void stop() {
        Devices.stop();
        KolinCloud.stop();
        AwCloud.stop();
    }
}
