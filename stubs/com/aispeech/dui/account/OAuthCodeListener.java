/*
 * Stand-in for com.aispeech.dui.account.OAuthCodeListener (AISpeech DUI SDK), which no registry
 * serves: receives the auth code OAuthManager.requestAuthCode asked for.
 */
package com.aispeech.dui.account;

public interface OAuthCodeListener {
    void onError(String errCode);

    void onSuccess(String authCode);
}
