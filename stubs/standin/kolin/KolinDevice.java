/*
 * Stand-in for a Kolin Wi-Fi device (switch, socket, curtain, coffee maker) as the Kolin cloud
 * sees it behind its IoT socket (see README, "stubs/"). No real device can be had here: each
 * stand-in holds its state, applies every command the app addresses to it (the parameter blocks
 * that net/DevicesProtocol builds) and answers or reports its new state in the blocks the app's
 * models (SwitchModel1, CurtainModel1, CoffeeMakerModel1) parse.
 */
package standin.kolin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class KolinDevice {
    /** Status prefix of every answer: byte 1 = 2, bytes 2-3 = status code 0. */
    static final byte[] OK = {0, 2, 0, 0};

    public final long id;
    /** The device's id on the IoT link (10 ASCII characters, the deviceCode). */
    public final String hashId;
    public final String mac;
    public final String type;
    public final String model;
    public String sn;
    public String pn;
    public String version = "1.0";
    public volatile boolean online = true;
    public int rssi = -50;
    /** Local time in seconds last set by command 0x0C. */
    public long clock;

    /** Account that bound it (POST devices), null while unbound. */
    String owner;
    /** Accounts that looked it up by MAC while setting it up; they get its online frames. */
    final Set<String> watchers = new HashSet<>();

    /** Where a device sends its frames: to the sender only, or to every app of its accounts. */
    interface Out {
        void reply(int cmd, byte[] parm);

        void report(int cmd, byte[] parm, boolean toSenderToo);
    }

    KolinDevice(long id, String mac, String hashId, String type, String model) {
        this.id = id;
        this.mac = mac;
        this.hashId = hashId;
        this.type = type;
        this.model = model;
        this.sn = hashId;
        this.pn = model;
    }

    static KolinDevice create(long id, String mac, String hashId, String type, String model) {
        switch (type) {
            case "CURTAIN":
                return new Curtain(id, mac, hashId, model);
            case "COFFEE_MACHINE":
                return new Coffee(id, mac, hashId, model);
            case "SWITCH":
            case "SOCKET":
                return new Switch(id, mac, hashId, type, model);
            default:
                return new Other(id, mac, hashId, type, model);
        }
    }

    /** Model the app expects for a type when the caller names none. */
    static String defaultModel(String type) {
        switch (type) {
            case "SWITCH":
                return "KEX-AASTS1";
            case "SOCKET":
                return "KEX-AASPS1";
            default:
                return type;
        }
    }

    final void handle(int cmd, byte[] parm, Out out) {
        switch (cmd) {
            case 0x08: // signal strength: one length-prefixed byte
                out.reply(0x08, cat(OK, new byte[]{0, 1, (byte) rssi}));
                break;
            case 0x0C: // clock: {0, 4, 4 bytes of local seconds, high byte first}
                if (parm.length >= 6) {
                    clock = ((parm[2] & 0xffL) << 24) | ((parm[3] & 0xff) << 16) | ((parm[4] & 0xff) << 8) | (parm[5] & 0xff);
                }
                out.reply(0x0C, OK);
                break;
            default:
                apply(cmd, parm, out);
        }
    }

    /** Applies a device command; the app's acks of this device's reports arrive here too and are ignored. */
    abstract void apply(int cmd, byte[] parm, Out out);

    /** The state block the device reports (without the status prefix). */
    public abstract byte[] state();

    static int u16(byte[] b, int off) {
        return ((b[off] & 0xff) << 8) | (b[off + 1] & 0xff);
    }

    static byte[] cat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /** Timer entries are 4 bytes each (hour, minute, days, action), kept as the app sent them. */
    static void readTimers(List<byte[]> timers, byte[] parm, int from, int count, int end) {
        timers.clear();
        for (int i = 0; i < count && from + i * 4 + 4 <= end; i++) {
            timers.add(Arrays.copyOfRange(parm, from + i * 4, from + i * 4 + 4));
        }
    }

    /** A type the app has no Kolin control screen for (e.g. IR_CONTROLLER, GATEWAY): signal and clock only. */
    public static final class Other extends KolinDevice {
        Other(long id, String mac, String hashId, String type, String model) {
            super(id, mac, hashId, type, model);
        }

        @Override
        void apply(int cmd, byte[] parm, Out out) {
        }

        @Override
        public byte[] state() {
            return new byte[0];
        }
    }

    /** Switch (1-3 gangs, by model) or socket: per gang a memory flag, on/off, timers, countdown. */
    public static final class Switch extends KolinDevice {
        public static final class Gang {
            public byte remb = 1;
            public boolean open;
            public final List<byte[]> timers = new ArrayList<>();
            public byte[] countdown = new byte[4];
        }

        public final Gang[] gangs;
        private final int setCmd;
        private final int stateCmd;
        private final int revCmd;

        Switch(long id, String mac, String hashId, String type, String model) {
            super(id, mac, hashId, type, model);
            int n;
            if ("SOCKET".equals(type)) {
                n = 1;
                setCmd = 0x23;
                stateCmd = 0x24;
                revCmd = 0x25;
            } else if ("KEX-AASTS2".equals(model)) {
                n = 2;
                setCmd = 0x2c;
                stateCmd = 0x2d;
                revCmd = 0x2e;
            } else if ("KEX-AASTS3".equals(model)) {
                n = 3;
                setCmd = 0x26;
                stateCmd = 0x27;
                revCmd = 0x28;
            } else {
                n = 1;
                setCmd = 0x2f;
                stateCmd = 0x30;
                revCmd = 0x31;
            }
            gangs = new Gang[n];
            for (int i = 0; i < n; i++) gangs[i] = new Gang();
        }

        @Override
        void apply(int cmd, byte[] parm, Out out) {
            if (cmd == setCmd) {
                // One block per gang: {len(2), remb, open, timer count or 0x5A = keep timers, timers, 0, countdown(4)}.
                int off = 0;
                for (Gang g : gangs) {
                    if (off + 2 > parm.length) break;
                    int len = u16(parm, off);
                    off += 2;
                    if (len < 7 || off + len > parm.length) break;
                    g.remb = parm[off];
                    g.open = parm[off + 1] == 1;
                    int count = parm[off + 2] & 0xff;
                    if (count != 0x5A) readTimers(g.timers, parm, off + 3, count, off + len - 4);
                    g.countdown = Arrays.copyOfRange(parm, off + len - 4, off + len);
                    off += len;
                }
                out.reply(setCmd, OK);
                out.report(revCmd, cat(OK, state()), false);
            } else if (cmd == stateCmd) {
                out.reply(stateCmd, cat(OK, state()));
            }
        }

        @Override
        public byte[] state() {
            byte[] all = new byte[0];
            for (Gang g : gangs) {
                int n = g.timers.size();
                byte[] b = new byte[10 + n * 4];
                b[1] = (byte) (8 + n * 4);
                b[2] = g.remb;
                b[3] = (byte) (g.open ? 1 : 0);
                b[4] = (byte) n;
                for (int i = 0; i < n; i++) System.arraycopy(g.timers.get(i), 0, b, 5 + i * 4, 4);
                System.arraycopy(g.countdown, 0, b, b.length - 4, 4);
                all = cat(all, b);
            }
            return all;
        }
    }

    /** Curtain: how far it is open (0-100), timers, countdown. */
    public static final class Curtain extends KolinDevice {
        public int open;
        public int stateFlag;
        public int errorCode;
        public final List<byte[]> timers = new ArrayList<>();
        public byte[] countdown = new byte[4];

        Curtain(long id, String mac, String hashId, String model) {
            super(id, mac, hashId, "CURTAIN", model);
        }

        @Override
        void apply(int cmd, byte[] parm, Out out) {
            if (cmd == 0x29 && parm.length >= 9) {
                // {len(2), 100 - percent open (or 204 = stop), timer count or 0x5A, timers, 0, countdown(4)}
                int end = Math.min(parm.length, 2 + u16(parm, 0));
                int pos = parm[2] & 0xff;
                if (pos <= 100) open = 100 - pos;
                int count = parm[3] & 0xff;
                if (count != 0x5A) readTimers(timers, parm, 4, count, end - 4);
                countdown = Arrays.copyOfRange(parm, end - 4, end);
                out.reply(0x29, OK);
                out.report(0x2b, cat(OK, state()), false);
            } else if (cmd == 0x2a) {
                out.reply(0x2a, cat(OK, state()));
            }
        }

        @Override
        public byte[] state() {
            int n = timers.size();
            int len = 8 + n * 4;
            byte[] b = new byte[2 + len];
            b[0] = (byte) (len >> 8);
            b[1] = (byte) len;
            b[2] = (byte) stateFlag;
            b[3] = (byte) (100 - open);
            b[4] = (byte) n;
            for (int i = 0; i < n; i++) System.arraycopy(timers.get(i), 0, b, 5 + i * 4, 4);
            System.arraycopy(countdown, 0, b, 5 + n * 4, 4);
            b[b.length - 1] = (byte) errorCode;
            return b;
        }
    }

    /** Coffee maker: brew settings, start/stop, delayed start, cleaning, water level in cups. */
    public static final class Coffee extends KolinDevice {
        public boolean open;
        public boolean appointment;
        public boolean clean;
        public boolean keepWarm;
        public boolean basketOpen;
        public int hour;
        public int minute;
        public int mode = 1;
        public int mic = 1;
        public int cups = 2;
        public int waterLevel = 10;
        public int cleanTime;
        public int keepWarmTime;
        /** Time of day the current brew started. */
        public int startHour;
        public int startMinute;
        public int startSecond;

        Coffee(long id, String mac, String hashId, String model) {
            super(id, mac, hashId, "COFFEE_MACHINE", model);
        }

        @Override
        void apply(int cmd, byte[] parm, Out out) {
            if (cmd == 0x20 && parm.length >= 10) {
                // {0, 8, open, appointment, hour, minute, mode, mic, cups, clean}
                boolean wasOpen = open;
                open = parm[2] == 1;
                appointment = parm[3] == 1;
                hour = parm[4];
                minute = parm[5];
                mode = parm[6];
                mic = parm[7];
                cups = parm[8];
                clean = parm[9] == 1;
                if (open && !wasOpen) {
                    Calendar now = Calendar.getInstance();
                    startHour = now.get(Calendar.HOUR_OF_DAY);
                    startMinute = now.get(Calendar.MINUTE);
                    startSecond = now.get(Calendar.SECOND);
                }
                out.report(0x22, state(), true);
            } else if (cmd == 0x21) {
                out.reply(0x21, state());
            }
        }

        /** Status prefix included: the app reads this block at fixed offsets 6-26. */
        @Override
        public byte[] state() {
            byte[] b = new byte[27];
            System.arraycopy(OK, 0, b, 0, 4);
            b[5] = 21;
            b[6] = (byte) (open ? 1 : 0);
            b[7] = (byte) (appointment ? 1 : 0);
            b[8] = (byte) hour;
            b[9] = (byte) minute;
            b[10] = (byte) mode;
            b[11] = (byte) mic;
            b[12] = (byte) cups;
            b[13] = (byte) (clean ? 1 : 0);
            b[14] = (byte) (cleanTime >> 8);
            b[15] = (byte) cleanTime;
            b[16] = (byte) waterLevel;
            b[19] = (byte) (keepWarm ? 1 : 0);
            b[20] = (byte) (keepWarmTime >> 8);
            b[21] = (byte) keepWarmTime;
            b[22] = (byte) (basketOpen ? 1 : 0);
            b[24] = (byte) startHour;
            b[25] = (byte) startMinute;
            b[26] = (byte) startSecond;
            return b;
        }
    }
}
