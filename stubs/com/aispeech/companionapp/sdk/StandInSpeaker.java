/*
 * Not a class of the AISpeech companion-app SDK: the shared, in-memory state behind the stand-ins
 * of that SDK (com.aispeech.*), which no registry serves. It plays the one AI speaker that can be
 * found and set up on this machine, and the AISpeech cloud that learns about it: the Wi-Fi settings
 * it was given (after which it reports online for that config uid), the OAuth codes issued for it
 * (PKCE: each code is bound to a code challenge), whether it was authorized, and the devices
 * bound. Everything lives in this process only. Callbacks go to the main thread.
 */
package com.aispeech.companionapp.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.aispeech.companionapp.sdk.entity.device.DeviceNetState;
import com.aispeech.dca.bean.DeviceBean;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInSpeaker {
    /** Bluetooth name the speaker advertises, its address and the signal strength seen. */
    public static final String NAME = "小乐音箱_5A01";
    public static final String ADDRESS = "5C:C3:36:00:5A:01";
    public static final int RSSI = -58;

    private static final String DEVICE_ID = "standin5cc336005a01";
    private static final String PRODUCT_ID = "standin-speaker";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String clientId;
    private static String configuredSsid;
    private static String configuredUid;
    private static boolean authorized;
    /** issued auth code -> code challenge it was issued for */
    private static final Map<String, String> authCodes = new HashMap<>();
    private static final List<DeviceBean> boundDevices = new ArrayList<>();

    private StandInSpeaker() {
    }

    public static void post(Runnable r, long delayMs) {
        MAIN.postDelayed(r, delayMs);
    }

    public static void cancel(Runnable r) {
        MAIN.removeCallbacks(r);
    }

    /** A random URL-safe string from the given number of random bytes. */
    public static String randomUrlSafe(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static String clientId() {
        if (clientId == null) {
            clientId = randomUrlSafe(12);
        }
        return clientId;
    }

    /** The speaker took these Wi-Fi settings and is online from now on, for this config uid. */
    public static synchronized void networkConfigured(String ssid, String uid) {
        configuredSsid = ssid;
        configuredUid = uid;
    }

    /** What the cloud knows about the speaker configured with this uid. */
    public static synchronized DeviceNetState netState(String uid) {
        if (uid != null && uid.equals(configuredUid)) {
            return new DeviceNetState(true, DEVICE_ID, PRODUCT_ID, clientId());
        }
        return new DeviceNetState(false, "", "", "");
    }

    /** A new auth code for the online speaker with this clientId, or null if there is none. */
    public static synchronized String issueAuthCode(String codeChallenge, String forClientId) {
        if (configuredUid == null || !clientId().equals(forClientId) || codeChallenge == null) {
            return null;
        }
        String code = randomUrlSafe(16);
        authCodes.put(code, codeChallenge);
        return code;
    }

    /**
     * Redeems an auth code once: true when it was issued here and the challenge of the verifier
     * given now equals the one it was issued for. The speaker is then authorized.
     */
    public static synchronized boolean redeemAuthCode(String code, String challengeOfVerifier) {
        String challenge = code == null ? null : authCodes.remove(code);
        if (challenge == null || !challenge.equals(challengeOfVerifier)) {
            return false;
        }
        authorized = true;
        return true;
    }

    /** Binds the device to the account; only an authorized speaker can be bound. */
    public static synchronized boolean bind(DeviceBean bean) {
        if (!authorized || !PRODUCT_ID.equals(bean.getProductId())) {
            return false;
        }
        boundDevices.add(bean);
        return true;
    }

    public static synchronized List<DeviceBean> boundDevices() {
        return new ArrayList<>(boundDevices);
    }
}
