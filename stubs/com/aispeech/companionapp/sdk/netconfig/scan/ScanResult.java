/*
 * Stand-in for com.aispeech.companionapp.sdk.netconfig.scan.ScanResult (AISpeech companion-app
 * SDK), which no registry serves: one speaker seen by a BLE scan. Two results match when they are
 * the same address.
 */
package com.aispeech.companionapp.sdk.netconfig.scan;

import android.bluetooth.BluetoothDevice;

public class ScanResult {
    private String name;
    private String address;
    private int rssi;
    private BluetoothDevice bluetoothDevice;

    public boolean matches(ScanResult other) {
        return other != null && address != null && address.equalsIgnoreCase(other.address);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }
}
