/*
 * Stand-in device (see README, "stubs/"): one device on the local network that the app puts on
 * Wi-Fi. It makes its own identity (id and MAC), keeps the Wi-Fi settings it was given, and once
 * it has them it has "joined the Wi-Fi" and reaches the cloud: it registers with the stand-in
 * clouds (standin.aw.AwCloud for the AW family, standin.kolin.KolinCloud for every device, since
 * both the AW and the Kolin screens bind through the Kolin API by this id).
 */
package standin.device;

import java.util.Locale;
import java.util.Random;
import java.util.logging.Logger;

import standin.aw.AwCloud;
import standin.kolin.KolinCloud;

public final class Device {
    static final Logger LOG = Logger.getLogger("standin.device");
    private static final Random RANDOM = new Random();

    /** What the device is: its AW type (-1: not an AW device) and its Kolin type. */
    public enum Kind {
        IR_CONTROLLER(1, "IR_CONTROLLER"),
        HOST(AwCloud.TYPE_HOST, "GATEWAY"),
        WIFI_SOCKET(AwCloud.TYPE_SOCKET, "SOCKET"),
        SWITCH(-1, "SWITCH"),
        SOCKET(-1, "SOCKET"),
        CURTAIN(-1, "CURTAIN"),
        COFFEE_MACHINE(-1, "COFFEE_MACHINE");

        public final int awType;
        public final String kolinType;

        Kind(int awType, String kolinType) {
            this.awType = awType;
            this.kolinType = kolinType;
        }
    }

    /** Firmware version the device reports in its frames. */
    public static final short VERSION = 1020;

    private final String id;
    private final String mac;
    private volatile Kind kind;
    private volatile String ssid;
    private volatile String password;
    private volatile String server;
    private volatile boolean online;

    Device(Kind kind) {
        this.kind = kind;
        this.id = randomHex(5);
        byte[] m = new byte[6];
        RANDOM.nextBytes(m);
        m[0] = (byte) ((m[0] & 0xFC) | 0x02); // locally administered, unicast
        StringBuilder sb = new StringBuilder();
        for (byte b : m) sb.append(String.format(Locale.US, "%02X", b));
        this.mac = sb.toString();
    }

    private static String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format(Locale.US, "%02x", RANDOM.nextInt(256)));
        return sb.toString();
    }

    /** The device id (10 characters): its QR code, deviceCode and hashId. */
    public String getId() {
        return id;
    }

    /** 12 hex digits, no separators. */
    public String getMac() {
        return mac;
    }

    /** "AA:BB:CC:DD:EE:FF", the form the app sends to devices/config?mac=. */
    public String getMacWithColons() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            if (i > 0) sb.append(':');
            sb.append(mac, i, i + 2);
        }
        return sb.toString();
    }

    /** The device's address on the Wi-Fi: this machine. */
    public String getIp() {
        return "127.0.0.1";
    }

    public Kind getKind() {
        return kind;
    }

    /** Makes this device another kind, e.g. the AP device a host instead of an IR controller. */
    public void setKind(Kind kind) {
        this.kind = kind;
    }

    /** The SSID it was last given, or null. */
    public String getSsid() {
        return ssid;
    }

    /** The Wi-Fi password it was last given, or null. */
    public String getPassword() {
        return password;
    }

    /** The IoT server ("host:port") an AP-mode setup gave it, or null. */
    public String getServer() {
        return server;
    }

    void setServer(String server) {
        this.server = server;
    }

    public boolean isOnline() {
        return online;
    }

    /** Takes the Wi-Fi settings (it joins later, with joinWifi). */
    void receive(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
        Devices.received(ssid, password);
        LOG.info(kind + " " + id + " got the Wi-Fi settings for " + ssid);
    }

    /** Joins the Wi-Fi it was given and reaches the cloud. */
    void joinWifi() {
        online = true;
        reachCloud();
    }

    /** Registers with the stand-in clouds so that they know it online. */
    void reachCloud() {
        Kind k = kind;
        if (k.awType >= 0) {
            AwCloud.registerDevice(id, k.awType);
        }
        KolinCloud.registerDevice(getMacWithColons(), id, k.kolinType);
        LOG.info(k + " " + id + " (" + getMacWithColons() + ") is online");
    }
}
