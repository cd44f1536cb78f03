package com.fenbenix.kolinsmart.di.module.kolinentityrsp;

import java.io.Serializable;

/**
 * A room of the account (GET /v1/app/rooms). type names its icon, e.g. "WORKSHOP". Serializable:
 * passed between screens as an Intent extra.
 */
public class KolinGetRoomsRsp implements Serializable {

    private long id;
    private String name;
    private String type;
    private int deviceCount;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getDeviceCount() {
        return deviceCount;
    }
}
