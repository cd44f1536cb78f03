/*
 * Stand-in devices on the local network (see README, "stubs/"): the devices the app puts on Wi-Fi,
 * all on this machine's loopback. start() makes one of each, with a fresh identity, and opens what
 * listens:
 * - the device in access-point mode (IR controller by default; setKind for a host or Wi-Fi socket)
 *   on TCP 8989, answering the DataPacketImpl frames of ApMatchUtil, ConnectA1_2_DeviceActivity and
 *   Test2Activity (ApModeServer);
 * - the wired host, online at once, announcing itself on UDP 10240 the way ScanG1DeviceActivity and
 *   G1EthernetUtil read it (HostAnnouncer);
 * - the coffee maker's AP-link module on kolinsmart.aplink.host/port, speaking ApLinker's line
 *   protocol (ApLinkModule);
 * and points the app at them (the system properties that apmatchnet.DeviceAddress and ApLinker read).
 * The other devices are reached "through the air" by the SDK stand-ins: the IR controller by
 * EsptouchTask (espTouch), the coffee maker by MulticastSmartLinker (smartLink), the
 * switch/socket/curtain by the OneShot config (oneShot), which then sends its MAC to UDP 65534.
 * Every device, once it has the Wi-Fi settings, joins and registers with the stand-in clouds.
 */
package standin.device;

import com.fenbenix.kolinsmart.apmatchnet.DeviceAddress;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class Devices {
    /** TCP port of a device in access-point mode (fixed in the app). */
    public static final int AP_PORT = 8989;
    /** UDP port the host announces itself on (fixed in the app). */
    public static final int LAN_PORT = 10240;
    /** UDP port the OneShot screen listens on for the device's MAC (fixed in the app). */
    public static final int ONESHOT_REPLY_PORT = 65534;
    /** ApLinker's settings: the coffee maker's AP-link module. */
    public static final String APLINK_HOST = "kolinsmart.aplink.host";
    public static final String APLINK_PORT = "kolinsmart.aplink.port";
    private static final String LOOPBACK = "127.0.0.1";

    private static boolean started;
    private static Device espTouchDevice;
    private static Device apDevice;
    private static Device host;
    private static Device coffeeMaker;
    private static Device oneShotDevice;
    private static ApModeServer apServer;
    private static HostAnnouncer announcer;
    private static ApLinkModule apLink;
    private static volatile String lastSsid;
    private static volatile String lastPassword;

    private Devices() {
    }

    /** Points the app's device addresses at this machine. start() does it too. */
    public static void pointAppAtDevices() {
        System.setProperty(DeviceAddress.AP_HOST, LOOPBACK);
        System.setProperty(DeviceAddress.LAN_HOST, LOOPBACK);
        System.setProperty(APLINK_HOST, LOOPBACK);
        System.setProperty(APLINK_PORT, String.valueOf(Integer.getInteger(APLINK_PORT, 48899)));
    }

    /** Makes a fresh set of devices and opens their ports. Throws UncheckedIOException if a port is taken. */
    public static synchronized void start() {
        if (started) return;
        pointAppAtDevices();
        espTouchDevice = new Device(Device.Kind.IR_CONTROLLER);
        apDevice = new Device(Device.Kind.IR_CONTROLLER);
        host = new Device(Device.Kind.HOST);
        coffeeMaker = new Device(Device.Kind.COFFEE_MACHINE);
        oneShotDevice = new Device(Device.Kind.SWITCH);
        started = true;
        try {
            apServer = new ApModeServer(apDevice, AP_PORT);
            apLink = new ApLinkModule(coffeeMaker, Integer.getInteger(APLINK_PORT));
            // wired: on the network from the start
            host.joinWifi();
            announcer = new HostAnnouncer(host, LAN_PORT);
        } catch (IOException e) {
            stop();
            throw new UncheckedIOException(e);
        }
    }

    /** Closes the ports; the devices keep what they got, for assertions. */
    public static synchronized void stop() {
        started = false;
        if (apServer != null) apServer.close();
        if (apLink != null) apLink.close();
        if (announcer != null) announcer.close();
        apServer = null;
        apLink = null;
        announcer = null;
    }

    public static synchronized boolean isStarted() {
        return started;
    }

    /** The IR controller in EspTouch pairing mode; its id is its QR code. */
    public static synchronized Device espTouchDevice() {
        return espTouchDevice;
    }

    /** The device in access-point mode on TCP 8989 (IR controller unless setKind). */
    public static synchronized Device apDevice() {
        return apDevice;
    }

    /** The wired host announcing itself on UDP 10240. */
    public static synchronized Device host() {
        return host;
    }

    /** The coffee maker (SmartLink and AP link). */
    public static synchronized Device coffeeMaker() {
        return coffeeMaker;
    }

    /** The switch in OneShot mode (setKind for a socket or curtain). */
    public static synchronized Device oneShotDevice() {
        return oneShotDevice;
    }

    /** The SSID any stand-in device last received, or null. */
    public static String lastSsid() {
        return lastSsid;
    }

    /** The Wi-Fi password any stand-in device last received, or null. */
    public static String lastPassword() {
        return lastPassword;
    }

    static void received(String ssid, String password) {
        lastSsid = ssid;
        lastPassword = password;
    }

    private static synchronized Device inRange(Device device) {
        return started ? device : null;
    }

    /**
     * EspTouch: the IR controller takes the settings and joins; null when no device is started.
     */
    public static Device espTouch(String ssid, String bssid, String password) {
        Device d = inRange(espTouchDevice);
        if (d != null) {
            d.receive(ssid, password);
            d.joinWifi();
        }
        return d;
    }

    /**
     * SmartLink: the coffee maker takes the settings and joins; null when no device is started.
     */
    public static Device smartLink(String ssid, String password) {
        Device d = inRange(coffeeMaker);
        if (d != null) {
            d.receive(ssid, password);
            d.joinWifi();
        }
        return d;
    }

    /**
     * OneShot: the switch/socket/curtain takes the settings, joins, and then tells the phone its
     * MAC (6 bytes) on UDP ONESHOT_REPLY_PORT, ten times half a second apart as the module repeats
     * it. Null when no device is started.
     */
    public static Device oneShot(String ssid, String password) {
        final Device d = inRange(oneShotDevice);
        if (d == null) return null;
        d.receive(ssid, password);
        d.joinWifi();
        final byte[] mac = new byte[6];
        for (int i = 0; i < 6; i++) {
            mac[i] = (byte) Integer.parseInt(d.getMac().substring(2 * i, 2 * i + 2), 16);
        }
        Thread reply = new Thread(new Runnable() {
            @Override
            public void run() {
                try (DatagramSocket socket = new DatagramSocket()) {
                    for (int i = 0; i < 10 && isStarted(); i++) {
                        socket.send(new DatagramPacket(mac, mac.length, InetAddress.getLoopbackAddress(), ONESHOT_REPLY_PORT));
                        Thread.sleep(500);
                    }
                } catch (IOException | InterruptedException e) {
                    Device.LOG.info("OneShot reply ended: " + e);
                }
            }
        }, "OneShotDevice");
        reply.setDaemon(true);
        reply.start();
        return d;
    }
}
