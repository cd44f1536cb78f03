/*
 * Holds String key constants; code that writes and code that reads a value must use the same
 * constant, and each key's string is distinct.
 */
package com.fenbenix.kolinsmart.utils.Constant;

public class KolinIntentKey {

    //获取网关下设备
    public static final String DeviceInfo = "DeviceRsp";

    //跳转传title
    public static final String Title = "Title";

    //场景
    public static final String Scene = "Scene";

    //场景类型判断
    public static final String SceneFlag = "SceneFlag";



    //判断是联动
    public static final String LinkFlag = "linkFlag";
}
