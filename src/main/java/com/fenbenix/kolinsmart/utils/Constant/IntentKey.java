/*
 * Holds the shared key names that senders and receivers use to put and read Android Intent extras,
 * so both sides match on each key. ADD_SCENE_COMMAND is an int, not an extra key.
 */
package com.fenbenix.kolinsmart.utils.Constant;

/**
 * IntentKey
 * <p>
 * 传递intent中，key的一些常量区
 */

public class IntentKey {

    public static final String ROOMID = "roomid";

    /**
     * The value is "remoteControlId", unlike the constant's name, so both sides must use this
     * constant rather than typing the key.
     */
    public static final String remote_Contro_lId = "remoteControlId";

    public static final String DEVICE_STATE = "device_state";

    public static final String DEVICE_ID = "device_id";

    public static final String ADD_DEVICE_TYPE = "add_device_type";

    public static final String PROBLEM_ITEM = "problem_item";

    public static final String HOST = "host";

    public static final String AREA = "area";

    public static final String AREA_LIST = "area_list";


    //添加该家电时产生遥控器的intent
    public static final String ADD_REMOTE_WITH_DEVICE_MSG_BRAND_LIST = "add_remote_with_device_msg_brand_list";


    public static final String ADD_REMOTE_WITH_DEVICE_MSG_LIST = "add_remote_with_device_msg_list";


    public static final String ADD_REMOTE_WITH_DEVICE_MSG_BRAND = "add_remote_with_device_msg_brand";


    public static final String ADD_REMOTE_WITH_DEVICE_MSG_TYPE = "add_remote_with_device_msg_type";

    //用于标识是新建场景 还是 编辑该场景
    public static final String IS_ADDSCENE = "isAddScene";

    /**
     * Distinct from ADD_SCENE_DEVICE_TYPE below; each key reads only the extra put under the same
     * string.
     */
    public static final String BAND_DEVICE_TYPE = "band_device_type";

    public static final String ADD_SCENE_DEVICE_TYPE = "add_scene_device_type";

    //手机号
    public static final String PHONE = "phone";

    //是否是自定义房间
    public static final String CUSTOMROOM = "customRoom";

    public static final String VOICE_AREA = "voice_area";

    //场景位置
    public static final String SCENE_POSITION = "scene_position";

    //添加场景指令
    public static final int ADD_SCENE_COMMAND = 0x12345;

}
