/*
 * Holds one scene step as a serializable value: a command string, a title, device and sub-device
 * ids, a delay in milliseconds and an order id. It has plain getters and setters and no toString
 * of its own.
 */
package com.fenbenix.kolinsmart.kolinbean;

import java.io.Serializable;

public class KolinSceneTask implements Serializable {
    private String command;
    /**
     * Unset numeric fields read as 0, so a value of 0 cannot be told apart from a missing one.
     */
    private long delayMillisecond;
    private long deviceId;
    private long orderId;
    private long subDeviceId;
    private String title;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public long getDelayMillisecond() {
        return delayMillisecond;
    }

    public void setDelayMillisecond(long delayMillisecond) {
        this.delayMillisecond = delayMillisecond;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getSubDeviceId() {
        return subDeviceId;
    }

    public void setSubDeviceId(long subDeviceId) {
        this.subDeviceId = subDeviceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
