/*
 * Stand-in for com.aispeech.companionapp.sdk.netconfig.link.ble.BleLinkManager (AISpeech
 * companion-app SDK), which no registry serves: the BLE channel to a speaker.
 */
package com.aispeech.companionapp.sdk.netconfig.link.ble;

import android.content.Context;

import com.aispeech.companionapp.sdk.netconfig.link.LinkManager;

public class BleLinkManager extends LinkManager {
    private static BleLinkManager instance;

    private BleLinkManager() {
    }

    public static synchronized BleLinkManager getInstance(Context context) {
        if (instance == null) {
            instance = new BleLinkManager();
        }
        return instance;
    }
}
