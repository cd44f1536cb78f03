/*
 * Stand-in device (see README, "stubs/"): the wired host (G1) announcing itself on the LAN. Every
 * second it sends a DataPacketImpl frame to UDP 10240 at the address the phone listens on
 * (kolinsmart.device.lan.host, this machine's loopback) with its type (byte), id (string), version
 * (short) and IP (int), the order ScanG1DeviceActivity and G1EthernetUtil read them in.
 */
package standin.device;

import com.fenbenix.kolinsmart.apmatchnet.DeviceAddress;
import com.fenbenix.kolinsmart.apmatchnet.dataanaly.impl.DataPacketImpl;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

final class HostAnnouncer {
    /** The app reads no command from this frame. */
    private static final short ANNOUNCE = 1;

    private final DatagramSocket socket;

    HostAnnouncer(final Device host, final int port) throws SocketException {
        socket = new DatagramSocket();
        socket.setBroadcast(true);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                announce(host, port);
            }
        }, "HostAnnouncer");
        t.setDaemon(true);
        t.start();
    }

    private void announce(Device host, int port) {
        try {
            while (!socket.isClosed()) {
                InetAddress to = InetAddress.getByName(DeviceAddress.lanHost("127.0.0.1"));
                byte[] ip = InetAddress.getByName(host.getIp()).getAddress();
                DataPacketImpl frame = new DataPacketImpl(ANNOUNCE);
                frame.addByteParam((byte) host.getKind().awType);
                frame.addStringParam(host.getId());
                frame.addShortParam(Device.VERSION);
                frame.addIntParam(((ip[0] & 0xFF) << 24) | ((ip[1] & 0xFF) << 16) | ((ip[2] & 0xFF) << 8) | (ip[3] & 0xFF));
                byte[] data = frame.getDataPacket();
                socket.send(new DatagramPacket(data, data.length, to, port));
                Thread.sleep(1000);
            }
        } catch (IOException | InterruptedException e) {
            if (!socket.isClosed()) Device.LOG.info("host announcements ended: " + e);
        }
    }

    void close() {
        socket.close();
    }
}
