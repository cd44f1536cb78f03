/*
 * Stand-in device (see README, "stubs/"): the coffee maker's Wi-Fi module in access-point mode,
 * the device side of hanfengap.v1.ApLinker's protocol on kolinsmart.aplink.host/port (this
 * machine's loopback): it reads the lines "SSID=<ssid>" and "PWD=<password>", joins that Wi-Fi and
 * answers one line "OK <id> <mac, 12 hex digits> <ip>", then closes. Without both lines it answers
 * "ERROR".
 */
package standin.device;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;

final class ApLinkModule {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Device device;
    private final ServerSocket server;

    ApLinkModule(Device device, int port) throws IOException {
        this.device = device;
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "ApLinkModule");
        t.setDaemon(true);
        t.start();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try (Socket client = server.accept()) {
                serve(client);
            } catch (IOException e) {
                if (!server.isClosed()) Device.LOG.info("AP-link connection ended: " + e);
            }
        }
    }

    private void serve(Socket client) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), UTF_8));
        String ssid = null;
        String password = null;
        String line;
        while ((ssid == null || password == null) && (line = in.readLine()) != null) {
            if (line.startsWith("SSID=")) {
                ssid = line.substring(5);
            } else if (line.startsWith("PWD=")) {
                password = line.substring(4);
            }
        }
        String reply;
        if (ssid != null && password != null) {
            device.receive(ssid, password);
            device.joinWifi();
            reply = "OK " + device.getId() + " " + device.getMac() + " " + device.getIp() + "\n";
        } else {
            reply = "ERROR\n";
        }
        OutputStream out = client.getOutputStream();
        out.write(reply.getBytes(UTF_8));
        out.flush();
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }
}
