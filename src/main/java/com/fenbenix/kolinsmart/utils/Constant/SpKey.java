/*
 * Declares String key constants and nothing else; callers decide what is stored under each key and
 * must use the same constant to write and to read a value.
 */
package com.fenbenix.kolinsmart.utils.Constant;

public class SpKey {

    //是否是第一次进入
    public static final String IS_FIRST_INTO = "xr_isInto";


    //是否是第一次登录

    public static final String IS_FIRST_LOGIN = "xr_isLogin";
    //用户昵称
    public static final String USERNAME = "xr_userName";
    //用户头像
    public static final String USERAVATAR = "xr_userAvatar";
    //用户电话
    public static final String USERPHONE = "xr_userPhone";

    //用户信息
    public static final String USEINFO="useinfo";

    /**
     * Distinct from IS_FIRST_LOGIN's "xr_isLogin", so the two flags never share a key.
     */
    public static final String IS_LOGIN = "isLogin";

    public static final String PASSWORD = "password";

    //国家区域
    public static final String COUNTRY_AREA = "country_area";

    //国家区域代码
    public static final String COUNTRY_AREA_CODE = "country_area_code";

    /**
     * Its string is the constant name in lower case.
     */
    public static final String SECURITY_RING = "security_ring";
    //安防布防振动
    public static final String SECURITY_VIBRATE = "security_vibrate";


    //防区未读 的key
    public static final String JPUSH_SECURITY_RECORD_UN_READ="jpush_security_record_un_read";

}
