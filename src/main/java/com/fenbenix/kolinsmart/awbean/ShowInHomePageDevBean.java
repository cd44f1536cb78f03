/*
 * Groups a list of devices of one sub-device type within one place, for home-page display.
 */
package com.fenbenix.kolinsmart.awbean;

import java.io.Serializable;
import java.util.List;

public class ShowInHomePageDevBean<T> implements Serializable {
    public int placeId;
    public AWSubDevType devType;

    public List<T> devs;

    /**
     * Keeps the given list by reference, so later changes to that list show through devs.
     */
    public ShowInHomePageDevBean(AWSubDevType devType, List<T> devs,int placeId) {
        this.devType = devType;
        this.devs = devs;
        this.placeId = placeId;
    }

    @Override
    public String toString() {
        return "ShowInHomePageDevBean{" +
                "placeId=" + placeId +
                ", devType=" + devType +
                ", devs=" + devs +
                '}';
    }
}
