/*
 * Names the sub-device kinds by integer code, and provides lookup from a code and a localized
 * label for each kind.
 */
package com.fenbenix.kolinsmart.awbean;

import android.content.Context;

import com.fenbenix.kolinsmart.R;

public enum AWSubDevType {
    AW_REMOTE(-1),
    AW_SWITCH(0),//开关
    AW_LIGHT_SWITCH(1),//调光
    AW_SOCKET(2), //插座
    AW_MAGNETIC(3),//门感
    AW_CURTAINS(4),//窗帘
    AW_AR(5),//红外
    ;

    private int type;

    public int getType() {
        return type;
    }

    AWSubDevType(int type) {
        this.type = type;
    }

    /**
     * Returns null for any code outside -1 to 5, such as 6, so callers must check for null. This
     * differs from AWRmoteType.fromType, which falls back to a default.
     */
    public static AWSubDevType formType(int type) {
        switch (type) {
            case -1 :
                return AW_REMOTE;
            case 0:
                return AW_SWITCH;
            case 1:
                return AW_LIGHT_SWITCH;
            case 2:
                return AW_SOCKET;
            case 3:
                return AW_MAGNETIC;
            case 4:
                return AW_CURTAINS;
            case 5:
                return AW_AR;
            default:
                return null;
        }
    }

    /**
     * Needs a Context to read string resources. AW_SWITCH and AW_LIGHT_SWITCH both return the
     * subdev_type_switch label, so the two kinds show the same text.
     */
    public String getStringType(Context context) {
        switch (type) {
            case -1:
                return context.getString(R.string.remote);
            case 0:
                return context.getString(R.string.subdev_type_switch);
            case 1:
                return context.getString(R.string.subdev_type_switch);
            case 2:
                return context.getString(R.string.subdev_type_socket);
            case 3:
                return context.getString(R.string.door_sensor);
            case 4:
                return context.getString(R.string.subdev_type_curtain);
            case 5:
                return context.getString(R.string.infrared_sensor);
            default:
                return "";
        }
    }

}
