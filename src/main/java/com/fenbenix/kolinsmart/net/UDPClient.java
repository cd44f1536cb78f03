/*
 * Sends and receives UDP datagrams on one socket bound to a given address and port, with broadcast
 * and address reuse on. The constructor resolves that address and makes a Wi-Fi multicast lock on
 * a background thread, and startListener later binds the socket and emits each received datagram
 * as a UDPPacket. Datagrams whose source matches this device's own wlan0 or eth0 IPv4 address are
 * dropped. send only works once startListener has bound the socket, and stopListener ends the
 * receive loop by clearing the flag and closing the socket.
 */
package com.fenbenix.kolinsmart.net;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.fenbenix.kolinsmart.rx.RxBus;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class UDPClient {

    private DatagramSocket socket;
    private InetAddress address;
    /**
     * Size of the receive buffer made for every datagram; longer datagrams are cut to this length.
     */
    private int dataLenght;
    private int port;
    /**
     * Loop flag for startListener, cleared by stopListener.
     */
    private boolean working;
    private WifiManager.MulticastLock lock;

    public UDPClient(Context context, String address, int port, int dataLenght) {
        this.dataLenght = dataLenght;
        this.port = port;
        Scheduler.Worker worker = Schedulers.newThread().createWorker();
        // address and lock are set on another thread, so a listener or send started before this
        // task finishes sees them still null.
        worker.schedule(() -> {
            try {
                WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                lock = manager.createMulticastLock("test wifi");
                this.address = InetAddress.getByName(address);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void initSocket(InetAddress address, int port) throws SocketException {
        // The socket is created unbound so that setReuseAddress can be applied before bind, where
        // it takes effect.
        socket = new DatagramSocket(null);
        socket.setBroadcast(true);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(address, port));
    }

    public void send(byte[] datas) {
        Observable.just(datas).compose(RxBus.subOnIO()).subscribe(bytes -> {
            // Nothing is sent until startListener has created the socket; the multicast lock is
            // held only for the single send and released in finally even when send throws.
            if (socket != null) {
                lock.acquire();
                try {
                    socket.send(new DatagramPacket(bytes, bytes.length));
                } finally {
                    lock.release();
                }
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Scans only interfaces named wlan0 or eth0 and takes the first IPv4 address that is not
     * 127.0.0.1. The break leaves only the inner loop, so if both interfaces have such an address
     * the one enumerated last wins; with none found it returns null.
     */
    private static String getLocalHostIp() {
        String ipaddress = null;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            // 遍历所用的网络接口
            while (en.hasMoreElements()) {
                // 得到每一个网络接口绑定的所有ip
                NetworkInterface nif = en.nextElement();
                if (!nif.getDisplayName().equals("wlan0") && !nif.getDisplayName().equals("eth0")) {
                    continue;
                }
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                // 遍历每一个接口绑定的所有ip
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!(ip instanceof Inet6Address)) {
                        if (!"127.0.0.1".equals(ip.getHostAddress())) {
                            ipaddress = ip.getHostAddress();
                            break;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            Log.i("yao", "SocketException");
            e.printStackTrace();
        }
        return ipaddress;
    }

    /**
     * Closing the socket makes a receive blocked in startListener throw, which ends that loop with
     * onComplete.
     */
    public synchronized void stopListener() {
        working = false;
        if (socket != null && !socket.isClosed())
            socket.close();
        if (socket != null)
            socket.disconnect();
    }

    public synchronized Flowable<UDPPacket> startListener() {
        // The flag is set when the Flowable is built, not when it is subscribed, so a stopListener
        // in between still leaves working false and the loop never runs.
        working = true;
        return Flowable.create(emitter -> {
            // Each subscription binds a new socket and stores it in the shared field, replacing
            // any earlier one.
            initSocket(address, port);
            DatagramSocket listenSocket = socket;
            // Disposal closes this subscription's own socket, even if a later subscription has
            // replaced the field.
            emitter.setCancellable(listenSocket::close);
            while (working) {
                // A fresh buffer is allocated for each datagram because the emitted UDPPacket
                // keeps a reference to this array.
                byte[] data = new byte[dataLenght];
                DatagramPacket packet = new DatagramPacket(data, data.length);
                if (socket.isClosed()) break;
                try {
                    socket.receive(packet);
                } catch (Exception e) {
                    emitter.onComplete();
                    break;
                }
                // getData returns the whole buffer, not the received part, so its length is always
                // dataLenght and this skips only when dataLenght is 0.
                if (packet.getData().length == 0) continue;
                // The local address is looked up again for every datagram, so interface changes
                // are picked up without restarting the listener.
                if (packet.getAddress().getHostAddress().equals(getLocalHostIp())) continue;
                emitter.onNext(new UDPPacket(packet));
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * data is the packet's full buffer: with dataLenght 1024 and a 20-byte datagram it holds 1024
     * bytes, of which only the first packet.getLength() are payload.
     */
    public static class UDPPacket {
        public byte[] data;
        public DatagramPacket packet;
        public String address;

        public UDPPacket(DatagramPacket packet) {
            this.packet = packet;
            this.data = packet.getData();
            // getHostName may do a reverse DNS lookup, so building a packet can block and address
            // may be a name rather than a numeric IP.
            this.address = packet.getAddress().getHostName();
        }
    }

}
