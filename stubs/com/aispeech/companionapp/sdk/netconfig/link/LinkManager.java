/*
 * Stand-in for com.aispeech.companionapp.sdk.netconfig.link.LinkManager (AISpeech companion-app
 * SDK), which no registry serves: the channel (BLE or the speaker's soft AP) the Wi-Fi settings
 * travel over.
 */
package com.aispeech.companionapp.sdk.netconfig.link;

public abstract class LinkManager {
}
