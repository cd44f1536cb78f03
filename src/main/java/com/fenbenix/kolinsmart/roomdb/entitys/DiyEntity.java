package com.fenbenix.kolinsmart.roomdb.entitys;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * A button placed on a DIY remote, table diy_key. It is made when the button is added (keyed by
 * the creation time) and gets its IR code once the key is learned.
 */
@Entity(tableName = "diy_key")
public class DiyEntity {

    @PrimaryKey
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "timestamp")
    private long timestamp;

    @ColumnInfo(name = "code")
    private String code;

    @ColumnInfo(name = "left_coordinate")
    private int leftCoordinate;

    @ColumnInfo(name = "right_coordinate")
    private int rightCoordinate;

    @ColumnInfo(name = "view_type")
    private int viewType;

    @ColumnInfo(name = "view_type_text")
    private int viewTypeText;

    @ColumnInfo(name = "view_type_resid_index")
    private int viewTypeResidIndex;

    public DiyEntity(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLeftCoordinate() {
        return leftCoordinate;
    }

    public int getRightCoordinate() {
        return rightCoordinate;
    }

    public int getViewType() {
        return viewType;
    }

    public int getViewTypeText() {
        return viewTypeText;
    }

    public int getViewTypeResidIndex() {
        return viewTypeResidIndex;
    }
}
