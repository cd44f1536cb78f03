/*
 * Keeps one TCP connection to a fixed host and port, opened on RxJava's io scheduler and reopened
 * on demand when it is missing or closed. send writes byte arrays on that scheduler, close shuts
 * the socket, and listener exposes incoming bytes as a Flowable of chunks. All three take the
 * shared lock before reading or replacing the socket field, so a reconnect in one cannot race a
 * read or close in another.
 */
package com.fenbenix.kolinsmart.net;

import android.util.Log;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;

import javax.net.SocketFactory;

import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

public class TCPClient {

    private static final String TAG = "TCPClient";
    private String host;
    private int port;
    private Socket socket;
    /**
     * Guards the socket field; initSocket also takes it and is called from inside other blocks
     * that already hold it, which works because Java monitors are reentrant.
     */
    private Object lock = new Object();

    public TCPClient(String host, int port) {
        this.host = host;
        this.port = port;
        // Connecting is asynchronous, so the constructor returns before the socket exists; send
        // and listener check again and connect themselves if it is still null.
        Schedulers.io().scheduleDirect(this::initSocket);
    }

    /**
     * The check under the lock makes repeated calls no-ops while a connected socket exists. If
     * connecting fails, socket stays null.
     */
    private void initSocket() {
        try {
            synchronized (lock) {
                if (socket == null || socket.isClosed() || !socket.isConnected()) {
                    socket = null;
                    // createSocket blocks until the connection is made or throws, and on an
                    // IOException the field keeps the null set just above.
                    socket = SocketFactory.getDefault().createSocket(host, port);
                    Log.i(TAG, "initSocket: " + socket.toString());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The method lock only covers scheduling; the write itself runs later on an io thread, so
     * calls made in order are not guaranteed to reach the socket in that order.
     */
    public synchronized void send(byte[] bytes) {
        if (bytes == null) return;
        Schedulers.io().scheduleDirect(() -> {
            Socket s;
            synchronized (lock) {
                if (socket == null || socket.isClosed() || !socket.isConnected()) initSocket();
                // The socket is copied out under the lock so the write uses one stable reference
                // even if close nulls the field meanwhile.
                s = socket;
            }
            if (s == null) {
                Log.e(TAG, "send: not connected");
                return;
            }
            try {
                // A new buffered sink is made for each call and flushed at once, so no bytes stay
                // buffered between sends.
                Okio.buffer(Okio.sink(s)).write(bytes).flush();
                Log.i(TAG, "send : " + ByteString.of(bytes).hex().toUpperCase());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void close() {
        Schedulers.io().scheduleDirect(() -> {
            synchronized (lock) {
                // After closing, the field is set back to null so the next send or listener call
                // opens a fresh connection.
                if (socket != null && (socket.isConnected() || !socket.isClosed())) {
                    try {
                        socket.close();
                        socket = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The body runs on whatever thread subscribes, connecting if needed and then blocking in read,
     * so the caller picks the thread with subscribeOn.
     */
    public synchronized Flowable<byte[]> listener() {
        return Flowable.create(emitter -> {
            Socket s;
            synchronized (lock) {
                if (socket == null || socket.isClosed() || !socket.isConnected()) initSocket();
                s = socket;
            }
            if (s == null) {
                emitter.onError(new IOException("Not connected"));
                return;
            }
            BufferedSource source = Okio.buffer(Okio.source(s));
            byte[] bytes = new byte[1024];
            int count;
            // Each read returns up to 1024 bytes, and copyOf trims the chunk to what arrived: a
            // 7-byte read emits a 7-byte array. The loop ends on end of stream or when the socket
            // is closed; an IOException thrown by read leaves create's callback and reaches the
            // subscriber as an error.
            while (!s.isClosed() && (count = source.read(bytes)) != -1)
                emitter.onNext(Arrays.copyOf(bytes, count));
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

}
