/*
 * Stand-in for the device API client of the AISpeech companion-app SDK (AppSdk.getDeviceApiClient()),
 * which no registry serves. Its calls go to the in-memory cloud of StandInSpeaker; answers arrive
 * on the main thread shortly after, as from a network call.
 */
package com.aispeech.companionapp.sdk;

import com.aispeech.companionapp.sdk.entity.device.DeviceNetState;
import com.aispeech.companionapp.sdk.http.Callback;
import com.aispeech.dca.bean.DeviceBean;
import com.aispeech.dui.account.OAuthManager;

import java.util.List;

public class DeviceApiClient {
    private static final long RESPONSE_DELAY_MS = 100;
    private static final int ERR_AUTH = 401;
    private static final int ERR_NOT_AUTHORIZED = 403;

    DeviceApiClient() {
    }

    /** Network state of the speaker that was given the Wi-Fi settings with this uid. */
    public void getDeviceNetWork(String uid, final Callback<DeviceNetState> callback) {
        final DeviceNetState state = StandInSpeaker.netState(uid);
        StandInSpeaker.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(state);
            }
        }, RESPONSE_DELAY_MS);
    }

    /** Hands the auth code and its PKCE verifier to the cloud, which checks the pair. */
    public void sendOAuthInfo(String code, String codeVerifier, final Callback<Object> callback) {
        String challenge = codeVerifier == null ? null : OAuthManager.getInstance().genCodeChallenge(codeVerifier);
        final boolean ok = StandInSpeaker.redeemAuthCode(code, challenge);
        StandInSpeaker.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(ERR_AUTH, "invalid auth code or code verifier");
                }
            }
        }, RESPONSE_DELAY_MS);
    }

    public void bindDevice(DeviceBean deviceBean, final Callback<Object> callback) {
        final boolean ok = StandInSpeaker.bind(deviceBean);
        StandInSpeaker.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(ERR_NOT_AUTHORIZED, "device not authorized");
                }
            }
        }, RESPONSE_DELAY_MS);
    }

    public void queryDevices(final Callback<List<DeviceBean>> callback) {
        final List<DeviceBean> devices = StandInSpeaker.boundDevices();
        StandInSpeaker.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(devices);
            }
        }, RESPONSE_DELAY_MS);
    }
}
