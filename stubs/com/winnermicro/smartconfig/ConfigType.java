/*
 * Stand-in for com.winnermicro.smartconfig.ConfigType (WinnerMicro OneShot SDK), which no registry
 * serves: how the OneShot settings are sent.
 */
package com.winnermicro.smartconfig;

public enum ConfigType {
    UDP
}
