package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.hanfengap;

/**
 * Stages of an AP-link run, in the order they can be reported.
 */
public enum LinkingProgress {
    SCAN_AP,
    CONNECT_AP,
    CONFIG_AP,
    RESTART_AP,
    CONNECT_ORIGINAL_AP,
    FIND_DEVICE
}
