/*
 * Stand-in for com.aispeech.companionapp.sdk.netconfig.scan.ScanCallback (AISpeech companion-app
 * SDK), which no registry serves: receives what DeviceScanner finds.
 */
package com.aispeech.companionapp.sdk.netconfig.scan;

import java.util.List;

public interface ScanCallback {
    void onScanResults(List<ScanResult> results);

    void onScanFailed(int errCode);
}
