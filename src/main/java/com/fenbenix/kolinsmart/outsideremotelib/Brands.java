/*
 * Holds one row of the brands table: a brand under one device type, with its model codes in one
 * comma-separated string.
 */
package com.fenbenix.kolinsmart.outsideremotelib;

import java.io.Serializable;

/**
 * remote_v_code.db 表 brands 的一行：某类设备的一个品牌，model_list 是逗号分隔的型号编码
 */
public class Brands implements Serializable, Cloneable {
    private int id;
    private int device_id;
    private String brandname;
    private String model_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getModel_list() {
        return model_list;
    }

    public void setModel_list(String model_list) {
        this.model_list = model_list;
    }

    /**
     * 字段都是不可变的值，浅复制即可
     */
    @Override
    public Brands clone() {
        try {
            // Every field is an int or a String, so the shallow copy from super.clone() shares
            // nothing that can be changed.
            return (Brands) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this exception is not expected; it is rethrown
            // unchecked so callers need no try block.
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return "Brands{id=" + id + ", device_id=" + device_id + ", brandname='" + brandname
                + "', model_list='" + model_list + "'}";
    }
}
