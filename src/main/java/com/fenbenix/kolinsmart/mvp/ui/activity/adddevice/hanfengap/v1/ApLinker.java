package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.hanfengap.v1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.hanfengap.LinkedModule;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.hanfengap.LinkingError;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.hanfengap.LinkingProgress;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.hanfengap.OnLinkListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;

/**
 * Hands the home Wi-Fi SSID and password to the device module over TCP at the device's AP address.
 * Protocol: the phone sends "SSID=&lt;ssid&gt;\nPWD=&lt;password&gt;\n"; the module answers one line
 * "OK &lt;id&gt; &lt;mac, 12 hex digits&gt; &lt;ip&gt;" (anything else is a refusal) and closes.
 * <p>
 * The module's address is read once from the system properties kolinsmart.aplink.host (default
 * 127.0.0.1) and kolinsmart.aplink.port (default 48899). Each run reports through OnLinkListener
 * on the main thread: CONNECT_AP, CONFIG_AP, FIND_DEVICE, then onLinked, onError or onTimeOut, and
 * always onFinished last.
 */
public class ApLinker {
    private static final String TAG = "ApLinker";
    private static final String HOST = System.getProperty("kolinsmart.aplink.host", "127.0.0.1");
    private static final int PORT = Integer.getInteger("kolinsmart.aplink.port", 48899);
    private static final int CONNECT_TIMEOUT = 10 * 1000;
    private static final int REPLY_TIMEOUT = 30 * 1000;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static ApLinker instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnLinkListener listener;
    private String ssid = "";
    private String password = "";
    private String apSsid = "";
    private String apPassword = "";
    /**
     * The run whose callbacks still count. Starting, init and destroy replace it, so a stale run
     * reports nothing.
     */
    private Run current;

    private ApLinker(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ApLinker getInstance(Context context) {
        if (instance == null) {
            instance = new ApLinker(context);
        }
        return instance;
    }

    /**
     * Drops any earlier run, so the linker starts clean.
     */
    public void init() {
        stopCurrent();
    }

    public void setOnLinkListener(OnLinkListener listener) {
        this.listener = listener;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The device hotspot's name and password. The module is reached at the configured address, so
     * they only appear in the log.
     */
    public void setApSsid(String apSsid) {
        this.apSsid = apSsid;
    }

    public void setApPassword(String apPassword) {
        this.apPassword = apPassword;
    }

    /**
     * Starts a run in the background; an earlier run is dropped.
     */
    public void start() {
        stopCurrent();
        reportWifiState();
        Log.d(TAG, "link " + ssid + " through AP " + apSsid + " at " + HOST + ":" + PORT);
        Run run = new Run(ssid, password);
        current = run;
        new Thread(run, TAG).start();
    }

    /**
     * Stops a running link and releases the linker; getInstance makes a new one.
     */
    public void destroy() {
        stopCurrent();
        listener = null;
        synchronized (ApLinker.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private void stopCurrent() {
        if (current != null) {
            current.close();
            current = null;
        }
    }

    private void reportWifiState() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm == null ? null : cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        if (listener != null) {
            listener.onWifiConnectivityChangedBeforeLink(wifi != null && wifi.isConnected(),
                    info == null ? null : info.getSSID(), info);
        }
    }

    private class Run implements Runnable {
        private final String ssid;
        private final String password;
        private final Socket socket = new Socket();

        Run(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
        }

        @Override
        public void run() {
            progress(LinkingProgress.CONNECT_AP);
            try {
                socket.connect(new InetSocketAddress(HOST, PORT), CONNECT_TIMEOUT);
            } catch (SocketTimeoutException e) {
                timeOut();
                return;
            } catch (IOException e) {
                Log.e(TAG, "connect " + HOST + ":" + PORT + " failed: " + e);
                error(LinkingError.CONNECT_AP_FAILED);
                return;
            }
            try {
                progress(LinkingProgress.CONFIG_AP);
                socket.setSoTimeout(REPLY_TIMEOUT);
                OutputStream out = socket.getOutputStream();
                out.write(("SSID=" + ssid + "\nPWD=" + password + "\n").getBytes(UTF_8));
                out.flush();
                progress(LinkingProgress.FIND_DEVICE);
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), UTF_8));
                String reply = in.readLine();
                String[] parts = reply == null ? new String[0] : reply.trim().split("\\s+");
                if (parts.length >= 4 && parts[0].equals("OK")) {
                    linked(new LinkedModule(parts[1], parts[2], parts[3]));
                } else {
                    Log.e(TAG, "module refused: " + reply);
                    error(LinkingError.CONFIG_FAILED);
                }
            } catch (SocketTimeoutException e) {
                timeOut();
            } catch (IOException e) {
                Log.e(TAG, "config failed: " + e);
                error(LinkingError.CONFIG_FAILED);
            } finally {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        private void progress(final LinkingProgress p) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(p);
                }
            }, false);
        }

        private void linked(final LinkedModule module) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onLinked(module);
                }
            }, true);
        }

        private void error(final LinkingError e) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(e);
                }
            }, true);
        }

        private void timeOut() {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onTimeOut();
                }
            }, true);
        }

        /**
         * Runs the callback on the main thread while this run is still the current one; a last
         * callback is followed by onFinished and ends the run.
         */
        private void post(final Runnable callback, final boolean last) {
            final Run self = this;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (current != self || listener == null) {
                        return;
                    }
                    callback.run();
                    if (last && current == self && listener != null) {
                        current = null;
                        listener.onFinished();
                    }
                }
            });
        }
    }
}
