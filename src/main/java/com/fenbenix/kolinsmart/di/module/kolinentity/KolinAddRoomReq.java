package com.fenbenix.kolinsmart.di.module.kolinentity;

/**
 * A room type (e.g. "WORKSHOP") offered when a room is added or edited.
 */
public class KolinAddRoomReq {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
