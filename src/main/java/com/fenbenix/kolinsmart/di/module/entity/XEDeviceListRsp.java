package com.fenbenix.kolinsmart.di.module.entity;

import java.util.List;

/**
 * Data of the DevicePage reply: one page of devices.
 */
public class XEDeviceListRsp {

    private List<XEDeviceBean> list;

    public List<XEDeviceBean> getList() {
        return list;
    }
}
