/*
 * Represents one row of a two-level list of security records. A row is either a parent or a child
 * that stores its parent's position, along with the record's time, type, device, place, hour and
 * state text. Equality and hashing use only isParent and time, so two rows at the same level with
 * the same time are equal whatever else they hold.
 */
package com.fenbenix.kolinsmart.di.module.pojo;

public class SecurityRecordPojo implements Cloneable{

    public int parentIndex = -1;  //子项所属的父节点位置

    public boolean expand =true;//是否展开

    public boolean isParent;//是否为父节点标记字段

    public String time;
    public int type;
    public String device;
    public String placeName;
    public String hourTime;
    public String stateText;


    public SecurityRecordPojo() {
    }

    public SecurityRecordPojo(boolean isParent, int parentIndex, String time, int type, String device, String placeName, String hourTime, String stateText) {
        this.isParent = isParent;
        this.parentIndex = parentIndex;
        this.time = time;
        this.type = type;
        this.device = device;
        this.placeName = placeName;
        this.hourTime = hourTime;
        this.stateText = stateText;
    }

    public SecurityRecordPojo(boolean isParent, String time, String device, String placeName, int parentIndex) {
        this.isParent = isParent;
        this.time = time;
        this.device = device;
        this.placeName = placeName;
        this.parentIndex = parentIndex;
    }

    @Override
    public SecurityRecordPojo clone() {
        SecurityRecordPojo o=null;
        try{
            // super.clone() makes a shallow copy, so the string fields are shared. If it throws,
            // the stack trace is printed and null is returned.
            o = (SecurityRecordPojo)super.clone();
        }catch(Exception e){
            e.printStackTrace();
        }
        return o;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SecurityRecordPojo that = (SecurityRecordPojo) o;
        if (isParent != that.isParent) return false;
        // time must not be null here, or this call throws NullPointerException.
        if (!time.equals(that.time)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With isParent true this gives 31*(31+1231) + time.hashCode(), which is 39122 plus the
        // time hash. A null time adds 0.
        return hash(isParent, time);
    }


    //与Objects.hash()相同的哈希计算
    int hash(Object ...a) {
        if (a==null)
            return 0;
        int result = 1;
        for (Object element : a)
            result = 31 * result + (element == null ? 0 : element.hashCode());

        return result;
    }
}
