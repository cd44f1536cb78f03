/*
 * Stand-in for com.aispeech.companionapp.sdk.netconfig.scan.DeviceScanner (AISpeech companion-app
 * SDK), which no registry serves. There is no radio here: the one speaker in range is the stand-in
 * (StandInSpeaker). A scan reports it shortly after starting, on the main thread, when its name
 * starts with the name set by setBleName; stopScan cancels a report not yet made.
 */
package com.aispeech.companionapp.sdk.netconfig.scan;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.aispeech.companionapp.sdk.StandInSpeaker;

import java.util.ArrayList;
import java.util.List;

public class DeviceScanner {
    private static final long SCAN_DELAY_MS = 500;

    private String bleName;
    private Runnable pending;

    public DeviceScanner(Context context) {
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public void startScan(final ScanCallback callback) {
        stopScan();
        final String filter = bleName;
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (filter != null && !StandInSpeaker.NAME.startsWith(filter)) {
                    return;
                }
                ScanResult result = new ScanResult();
                result.setName(StandInSpeaker.NAME);
                result.setAddress(StandInSpeaker.ADDRESS);
                result.setRssi(StandInSpeaker.RSSI);
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                result.setBluetoothDevice(adapter == null ? null : adapter.getRemoteDevice(StandInSpeaker.ADDRESS));
                List<ScanResult> results = new ArrayList<>();
                results.add(result);
                callback.onScanResults(results);
            }
        };
        StandInSpeaker.post(pending, SCAN_DELAY_MS);
    }

    public void stopScan() {
        if (pending != null) {
            StandInSpeaker.cancel(pending);
            pending = null;
        }
    }
}
