/*
 * Integer codes 0 to 5 for the sub-device kinds, plus a nested annotation that is kept only in
 * source and declares no members.
 */
package com.fenbenix.kolinsmart.utils.serverdataconvert;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class G1SubDeviceTypeConst {
    public static final int M_SWITCH = 0;
    public static final int LIGHT_SWICH = 1;
    public static final int OUTLET = 2;
    public static final int DOOR_MAGNETIC = 3;
    public static final int CURTAIN = 4;
    public static final int INFRARED = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface G1SubDeviceType {
    }
}
