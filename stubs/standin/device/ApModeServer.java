/*
 * Stand-in device (see README, "stubs/"): a device in access-point mode, reached by the phone on
 * TCP 8989 at the AP's address (this machine's loopback). It reads the app's frames with the app's
 * own DataAnalysisImpl and answers each with a DataPacketImpl frame of the same command carrying
 * its id (string), type (byte) and version (short), as DataAnalysisImpl.analysisToBean reads them:
 * 3 asks who it is; 1 and 8 give the SSID and password (8 also the IoT server's address and port,
 * which the device keeps); 2 tells it to join the Wi-Fi it was given, which it does before answering.
 */
package standin.device;

import com.fenbenix.kolinsmart.apmatchnet.dataanaly.IDataAnalysis;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.impl.DataAnalysisImpl;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.impl.DataPacketImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashSet;
import java.util.Set;

final class ApModeServer {
    private final Device device;
    private final ServerSocket server;
    private final Set<Socket> clients = new HashSet<>();

    ApModeServer(Device device, int port) throws IOException {
        this.device = device;
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "ApModeServer");
        accept.setDaemon(true);
        accept.start();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            final Socket client;
            try {
                client = server.accept();
            } catch (IOException e) {
                return;
            }
            synchronized (clients) {
                clients.add(client);
            }
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    serve(client);
                }
            }, "ApModeServer-client");
            t.setDaemon(true);
            t.start();
        }
    }

    private void serve(Socket client) {
        try {
            final OutputStream out = client.getOutputStream();
            final DataAnalysisImpl parser = new DataAnalysisImpl();
            parser.setBackCall(new IDataAnalysis.AnalysisCompleteBackCall() {
                @Override
                public void onDataAnalysisComplete(short cmd, byte[] data) {
                    try {
                        answer(parser, cmd, out);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            });
            InputStream in = client.getInputStream();
            byte[] buff = new byte[1024];
            int n;
            while ((n = in.read(buff)) != -1) {
                parser.addDataToBuff(buff, n);
            }
        } catch (IOException | RuntimeException e) {
            Device.LOG.info("AP-mode connection ended: " + e);
        } finally {
            close(client);
        }
    }

    private void answer(DataAnalysisImpl parser, short cmd, OutputStream out) throws IOException {
        switch (cmd) {
            case 1:
            case 8:
                String ssid = parser.getStringParam();
                String password = parser.getStringParam();
                device.receive(ssid, password);
                if (cmd == 8) device.setServer(serverAddress(parser));
                break;
            case 2:
                if (device.getSsid() != null) {
                    device.joinWifi();
                }
                break;
            case 3:
                break;
            default:
                Device.LOG.info("AP-mode device: unknown command " + cmd);
                return;
        }
        DataPacketImpl reply = new DataPacketImpl(cmd);
        reply.addStringParam(device.getId());
        reply.addByteParam((byte) device.getKind().awType);
        reply.addShortParam(Device.VERSION);
        out.write(reply.getDataPacket());
        out.flush();
    }

    /** Cmd 8's server: a flag (1: an IP in 4 bytes, 0: a name as a string), then the port. */
    private static String serverAddress(DataAnalysisImpl parser) {
        String host;
        if (parser.getByteParam() == 1) {
            int ip = parser.getIntParam();
            host = (ip >>> 24) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + (ip & 0xFF);
        } else {
            host = parser.getStringParam();
        }
        return host + ":" + (parser.getShortParam() & 0xFFFF);
    }

    private void close(Socket client) {
        synchronized (clients) {
            clients.remove(client);
        }
        try {
            client.close();
        } catch (IOException ignored) {
        }
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        Socket[] open;
        synchronized (clients) {
            open = clients.toArray(new Socket[0]);
        }
        for (Socket s : open) close(s);
    }
}
