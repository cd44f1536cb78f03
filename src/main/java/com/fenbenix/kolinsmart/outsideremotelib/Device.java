/*
 * Holds one row of the device table, one remote-controlled device type, plus a sort position that
 * is not stored in the table and only sets order on screen.
 */
package com.fenbenix.kolinsmart.outsideremotelib;

import java.io.Serializable;

/**
 * remote_v_code.db 表 device 的一行：一种遥控设备类型；sort 是界面上的排列顺序（不在表里）
 */
public class Device implements Serializable {
    /**
     * id and sort are boxed Integers and can be null; unboxing one that is null throws, and
     * toString prints it as "null".
     */
    private Integer id;
    private String device_name;
    private String description;
    private Integer sort;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        return "Device{id=" + id + ", device_name='" + device_name + "', description='" + description
                + "', sort=" + sort + "}";
    }
}
