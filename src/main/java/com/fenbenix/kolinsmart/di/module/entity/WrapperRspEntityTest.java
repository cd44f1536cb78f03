package com.fenbenix.kolinsmart.di.module.entity;

import java.util.List;

/**
 * WebSocket reply whose data is a list, e.g. the sub-devices found by a "Networking" scan.
 */
public class WrapperRspEntityTest<T> {

    public List<T> data;

    public List<T> getData() {
        return data;
    }
}
