package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.hanfengap;

/**
 * Why an AP-link run failed.
 */
public enum LinkingError {
    /** The module could not be reached at the device's AP address. */
    CONNECT_AP_FAILED,
    /** The module was reached but did not accept the network settings. */
    CONFIG_FAILED
}
