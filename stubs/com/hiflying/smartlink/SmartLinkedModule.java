/*
 * Stand-in for com.hiflying.smartlink.SmartLinkedModule (HiFlying SmartLink SDK), which no
 * registry serves: a module that took the Wi-Fi settings, as it reported itself. The MAC is 12 hex
 * digits without separators.
 */
package com.hiflying.smartlink;

public class SmartLinkedModule {
    private final String id;
    private final String mac;
    private final String moduleIP;

    public SmartLinkedModule(String id, String mac, String moduleIP) {
        this.id = id;
        this.mac = mac;
        this.moduleIP = moduleIP;
    }

    public String getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getModuleIP() {
        return moduleIP;
    }
}
