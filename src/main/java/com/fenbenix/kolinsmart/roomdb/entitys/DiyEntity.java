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

    // Left at 0, so DiyDao_Impl's nullif lets SQLite give each new button its own row id.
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

    public void setId(int id) {
        this.id = id;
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

    public void setLeftCoordinate(int leftCoordinate) {
        this.leftCoordinate = leftCoordinate;
    }

    public int getRightCoordinate() {
        return rightCoordinate;
    }

    public void setRightCoordinate(int rightCoordinate) {
        this.rightCoordinate = rightCoordinate;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewTypeText() {
        return viewTypeText;
    }

    public void setViewTypeText(int viewTypeText) {
        this.viewTypeText = viewTypeText;
    }

    public int getViewTypeResidIndex() {
        return viewTypeResidIndex;
    }

    public void setViewTypeResidIndex(int viewTypeResidIndex) {
        this.viewTypeResidIndex = viewTypeResidIndex;
    }
}
