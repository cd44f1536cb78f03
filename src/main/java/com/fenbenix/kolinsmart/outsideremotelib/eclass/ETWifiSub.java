/*
 * Plain holder for one sub-entry with an id, type code, name and resource id, set and read through
 * Set/Get pairs with no validation; unset ints read as 0 and the name reads as null.
 */
package com.fenbenix.kolinsmart.outsideremotelib.eclass;

public class ETWifiSub {
    private int  mID;
    private int  mType;
    private String mName;
    private int mResId;
    public void SetID(int ID)
    {
        mID=ID;
    }
    public int GetID()
    {
        return  mID;
    }
    public void SetName(String name)
    {
        this.mName=name;
    }
    public String GetName()
    {
        return  mName;
    }
    public void SetType(int Type)
    {
        this.mType=Type;
    }
    public int GetType()
    {
        return  mType;
    }
    public void SetRes(int mRes)
    {
        mResId=mRes;
    }
    public int GetRes()
    {
        return  mResId;
    }
}
