/*
 * Stand-in for com.aispeech.dui.account.OAuthManager (AISpeech DUI SDK), which no registry serves:
 * OAuth with PKCE for a speaker. genCodeVerifier gives a random URL-safe string, genCodeChallenge
 * base64url(SHA-256(verifier)) without padding; requestAuthCode asks the in-memory cloud
 * (StandInSpeaker) for a code bound to that challenge and hands it to the listener on the main
 * thread (onError when the clientId is not that of an online speaker).
 */
package com.aispeech.dui.account;

import android.util.Base64;

import com.aispeech.companionapp.sdk.StandInSpeaker;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OAuthManager {
    private static final long RESPONSE_DELAY_MS = 100;
    private static OAuthManager instance;

    private volatile OAuthCodeListener listener;

    private OAuthManager() {
    }

    public static synchronized OAuthManager getInstance() {
        if (instance == null) {
            instance = new OAuthManager();
        }
        return instance;
    }

    public String genCodeVerifier() {
        return StandInSpeaker.randomUrlSafe(32);
    }

    public String genCodeChallenge(String codeVerifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes(Charset.forName("US-ASCII")));
            return Base64.encodeToString(hash, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setOAuthListener(OAuthCodeListener listener) {
        this.listener = listener;
    }

    public void requestAuthCode(String uid, String codeChallenge, String redirectUri, String clientId) {
        final String code = StandInSpeaker.issueAuthCode(codeChallenge, clientId);
        final OAuthCodeListener l = listener;
        StandInSpeaker.post(new Runnable() {
            @Override
            public void run() {
                if (l == null) {
                    return;
                }
                if (code != null) {
                    l.onSuccess(code);
                } else {
                    l.onError("unknown clientId");
                }
            }
        }, RESPONSE_DELAY_MS);
    }
}
