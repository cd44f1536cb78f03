/*
 * Maps integer remote-control type codes to named constants and back, and treats any unknown code
 * as the other type.
 */
package com.fenbenix.kolinsmart.awbean;

public enum AWRmoteType {
    /**
     * Uses -99, which lies outside the 0 to 10 range of the other types.
     */
    R_ADD(-99),
    R_DIV(0),  //其他
    R_AIR_CON(1),    //空调
    R_TV(2),//电视
    R_TV_BOX(3),//机顶盒
    R_DVD(4), //DVD
    R_FAN(5), //风扇
    R_AIR_CLEAN(6), //空气净化器
    R_AMPLIFIER(7), //功放
    R_NET_BOT(8), //网络机顶盒
    R_PROJECTOR(9), //投影仪
    R_HOT_WATER(10), //热水器
    ;

    private int type;

    AWRmoteType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Reads the code through an explicit switch rather than through getType, so a new constant
     * needs its own case here. Any code without a case, such as 11 or -1, returns R_DIV, the same
     * result as 0.
     */
    public static AWRmoteType fromType(int type) {
        switch (type) {
            case -99:
                return R_ADD;
            case 0:
                return R_DIV;
            case 1:
                return R_AIR_CON;
            case 2:
                return R_TV;
            case 3:
                return R_TV_BOX;
            case 4:
                return R_DVD;
            case 5:
                return R_FAN;
            case 6:
                return R_AIR_CLEAN;
            case 7:
                return R_AMPLIFIER;
            case 8:
                return R_NET_BOT;
            case 9:
                return R_PROJECTOR;
            case 10:
                return R_HOT_WATER;
            default:
                return R_DIV;
        }

    }


}
