/*
 * Stand-in for com.aispeech.companionapp.sdk.entity.device.DeviceNetState (AISpeech companion-app
 * SDK), which no registry serves: whether a speaker is online, and its ids.
 */
package com.aispeech.companionapp.sdk.entity.device;

public class DeviceNetState {
    private final boolean networkConnected;
    private final String deviceId;
    private final String productId;
    private final String clientId;

    public DeviceNetState(boolean networkConnected, String deviceId, String productId, String clientId) {
        this.networkConnected = networkConnected;
        this.deviceId = deviceId;
        this.productId = productId;
        this.clientId = clientId;
    }

    public boolean isNetworkConnected() {
        return networkConnected;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getProductId() {
        return productId;
    }

    public String getClientId() {
        return clientId;
    }

    @Override
    public String toString() {
        return "DeviceNetState{networkConnected=" + networkConnected + ", deviceId=" + deviceId
                + ", productId=" + productId + ", clientId=" + clientId + "}";
    }
}
