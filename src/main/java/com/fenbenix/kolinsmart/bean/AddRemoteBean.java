/*
 * Carries what is needed to add one remote: a device id string, a place id, a type name, an image
 * resource id, a sort value and a database row id. It is Serializable, so it can be passed whole
 * between screens. The getters and setters only read and write the fields.
 */
package com.fenbenix.kolinsmart.bean;

import java.io.Serializable;

public class AddRemoteBean implements Serializable {
    private String DeviceID;
    /**
     * PlaceID is a long, while the other numeric fields are ints.
     */
    private long PlaceID;
    private String typeName;
    private int imgRes;
    private int sort;//排序规则
    private int db_device_id;//数据库里的序ID

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public long getPlaceID() {
        return PlaceID;
    }

    public void setPlaceID(long placeID) {
        PlaceID = placeID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }


    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getDb_device_id() {
        return db_device_id;
    }

    public void setDb_device_id(int db_device_id) {
        this.db_device_id = db_device_id;
    }
}
