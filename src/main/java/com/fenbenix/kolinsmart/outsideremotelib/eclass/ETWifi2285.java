/*
 * Mutable holder for one Wi-Fi entry: id, resource id, port, IP address, SSID and password,
 * together with a list of ETWifiSub children. The constructor creates an empty list, so callers
 * can add children at once without a null check. Each other field is set and read through a
 * Set/Get pair with no validation.
 */
package com.fenbenix.kolinsmart.outsideremotelib.eclass;

import java.util.ArrayList;
import java.util.List;

public class ETWifi2285 {
    /**
     * Public and not final, so callers may add to the list or replace it outright; only the
     * constructor guarantees it starts out non-null.
     */
    public  List<ETWifiSub> mWifiSubList;
    private int mID;
    private int mResId;
    private int mPort;
    private String mIp;
    /**
     * SSID and password are kept as plain strings and stay null until set.
     */
    private String ssid;
    private String pwd;


    public  ETWifi2285(){
        mWifiSubList=new ArrayList<ETWifiSub>();
    }
    public void SetID(int ID)
    {
        mID=ID;
    }
    public int GetID()
    {
        return  mID;
    }
    public void SetRes(int mRes)
    {
        mResId=mRes;
    }
    public int GetRes()
    {
        return  mResId;
    }
    public void SetPort(int mPort)
    {
        this.mPort=mPort;
    }
    public int GetPort()
    {
        return  mPort;
    }

    public void SetIP(String mIP)
    {
        this.mIp=mIP;
    }
    public String  GetIP()
    {
        return  mIp;
    }
    public void  SetSSID(String Ssid)
    {
        this.ssid=Ssid;
    }
    public String GetSSID() {return this.ssid;}
    public void SetPwd(String Pwd)
    {
        this.pwd=Pwd;
    }
    public String GetPwd()
    {
        return  pwd;
    }


}
