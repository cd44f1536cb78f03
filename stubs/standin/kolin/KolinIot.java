/*
 * Stand-in for the Kolin IoT socket server that app/KolinService keeps a TCP link to (see README,
 * "stubs/"): a plain ServerSocket on a loopback port. It speaks the frames of
 * net/KolinSocketProtocol (FF FF, version, length, type, two 10-byte ids, command, parameters,
 * 00 00, XOR check, AA AA): login (0x02) with the token that connection/signUp issued, heartbeat
 * (0x04), and passes device commands on to KolinCloud, which routes them to the addressed device.
 */
package standin.kolin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

final class KolinIot {
    private static final Logger LOG = Logger.getLogger("standin.kolin");

    /** The cloud's own id in the frames' id slots. */
    static final String SERVER_ID = "KOLINCLOUD";

    private final ServerSocket server;
    final List<Session> sessions = new CopyOnWriteArrayList<>();

    KolinIot() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "kolin-iot-accept");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Session s : sessions) s.close();
        sessions.clear();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Session s = new Session(socket);
                sessions.add(s);
                Thread t = new Thread(s, "kolin-iot-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One app connection. identity is set once its login frame is accepted. */
    final class Session implements Runnable {
        private final Socket socket;
        private final OutputStream out;
        volatile String identity;
        volatile byte[] source = new byte[10];

        Session(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(int cmd, byte[] from, byte[] parm) {
            try {
                out.write(frame(from, source, cmd, parm));
                out.flush();
                standin.Traffic.sent();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] f;
                while ((f = readFrame(in)) != null) {
                    if (f.length < 34) continue;
                    int cmd = ((f[27] & 0xff) << 8) | (f[28] & 0xff);
                    byte[] parm = new byte[f.length - 34];
                    System.arraycopy(f, 29, parm, 0, parm.length);
                    handle(cmd, slot(f, 7), slot(f, 17), parm);
                }
            } catch (IOException ignored) {
            } finally {
                close();
            }
        }

        private void handle(int cmd, byte[] from, byte[] to, byte[] parm) {
            byte[] me = SERVER_ID.getBytes(StandardCharsets.US_ASCII);
            if (cmd == 0x02) {
                // parameters: {0, token length, token}
                int n = parm.length >= 2 ? Math.min(parm[1] & 0xff, parm.length - 2) : 0;
                String token = new String(parm, 2, n, StandardCharsets.US_ASCII);
                String who = KolinCloud.iotLogin(token, text(from));
                source = from;
                if (who != null) {
                    identity = who;
                    send(0x02, me, KolinDevice.OK);
                    LOG.info("IoT login of " + who);
                } else {
                    send(0x02, me, new byte[]{0, 2, 0, 1});
                    LOG.info("IoT login refused (unknown token)");
                }
                return;
            }
            if (identity == null) {
                LOG.fine("IoT frame before login ignored, command " + cmd);
                return;
            }
            if (cmd == 0x04) {
                if (!KolinCloud.dropHeartbeat()) send(0x04, me, KolinDevice.OK);
                return;
            }
            KolinCloud.deviceCommand(identity, this, text(to), cmd, parm);
        }
    }

    /** A whole frame, or null at the end of the stream; bytes before FF FF are skipped. */
    static byte[] readFrame(DataInputStream in) throws IOException {
        int b;
        do {
            do {
                b = in.read();
                if (b < 0) return null;
            } while (b != 0xff);
            b = in.read();
            if (b < 0) return null;
        } while (b != 0xff);
        byte[] head = new byte[3];
        in.readFully(head);
        int len = ((head[1] & 0xff) << 8) | (head[2] & 0xff);
        byte[] f = new byte[len + 8];
        f[0] = (byte) 0xff;
        f[1] = (byte) 0xff;
        System.arraycopy(head, 0, f, 2, 3);
        in.readFully(f, 5, len + 3);
        return f;
    }

    static byte[] frame(byte[] id1, byte[] id2, int cmd, byte[] parm) {
        byte[] f = new byte[34 + parm.length];
        int len = 26 + parm.length;
        f[0] = (byte) 0xff;
        f[1] = (byte) 0xff;
        f[2] = 0x01;
        f[3] = (byte) (len >> 8);
        f[4] = (byte) len;
        System.arraycopy(id1, 0, f, 7, Math.min(10, id1.length));
        System.arraycopy(id2, 0, f, 17, Math.min(10, id2.length));
        f[27] = (byte) (cmd >> 8);
        f[28] = (byte) cmd;
        System.arraycopy(parm, 0, f, 29, parm.length);
        byte crc = 0;
        for (int i = 2; i < f.length - 3; i++) crc ^= f[i];
        f[f.length - 3] = crc;
        f[f.length - 2] = (byte) 0xaa;
        f[f.length - 1] = (byte) 0xaa;
        return f;
    }

    private static byte[] slot(byte[] f, int off) {
        byte[] s = new byte[10];
        System.arraycopy(f, off, s, 0, 10);
        return s;
    }

    /** An id slot as text, without zero padding. */
    static String text(byte[] id) {
        int n = id.length;
        while (n > 0 && id[n - 1] == 0) n--;
        return new String(id, 0, n, StandardCharsets.US_ASCII);
    }
}
