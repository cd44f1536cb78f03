/*
 * Stand-in for the standard device type bean of the AISpeech SDK (the type of
 * GlobalInfo.getSelectDevic()), which no registry serves: a device type picked in the SDK's own
 * UI. Nothing picks one here.
 */
package com.aispeech.dca.bean;

public class StandardDeviceTypeBean {
}
