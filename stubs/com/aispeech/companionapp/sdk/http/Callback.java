/*
 * Stand-in for com.aispeech.companionapp.sdk.http.Callback (AISpeech companion-app SDK), which no
 * registry serves: the answer of a cloud call.
 */
package com.aispeech.companionapp.sdk.http;

public interface Callback<T> {
    void onSuccess(T t);

    void onFailure(int errCode, String errMsg);
}
