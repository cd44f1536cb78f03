/*
 * Receives a new LocationInfo along with its address as a string.
 */
package com.fenbenix.kolinsmart.mvp.callbacks;

import com.fenbenix.kolinsmart.di.module.entity.LocationInfo;

public interface LocationListener {
    void onLocationChanged(LocationInfo info, String address);
}
