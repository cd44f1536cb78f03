/*
 * Maps room names, remote-control type ids, sub-device types and add-device list positions to
 * drawable or mipmap resource ids and to localized labels. All data sits in public static arrays,
 * lists and maps that static initializers fill when the class first loads. Several maps are built
 * by pairing parallel arrays by index, so those arrays must keep matching order and enough
 * entries. Labels are read through AppContext.getContext() during that load, so AppContext must
 * already hold a context, and they keep the language in effect at that moment. Most lookups return
 * a default icon, 0 or "" for unknown keys rather than throwing.
 */
package com.fenbenix.kolinsmart.utils.Constant;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.awbean.AWSubDevType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IconGlobal
 *
 * @description: icon管理类
 */

public final class IconGlobal {

    /**
     * Holds the nine room keys used by all three room maps, here mapped to the "pop_false" icons;
     * WORKSHOP maps to the default-room icon, the same one unknown names fall back to.
     */
    public static Map<String, Integer> mRoomIcon = new HashMap<>();

    static {
        mRoomIcon.put("BALCONY", R.mipmap.room_icon_balcony_pop_false);
        mRoomIcon.put("BEDROOM", R.mipmap.room_icon_bedroom_pop_false);
        mRoomIcon.put("WORKSHOP", R.mipmap.room_icon_defaultroom_pop_false);
        mRoomIcon.put("RESTAURANT", R.mipmap.room_icon_restaurant_pop_false);
        mRoomIcon.put("RECREATION_ROOM", R.mipmap.room_icon_recreation_pop_false);
        mRoomIcon.put("KITCHEN", R.mipmap.room_icon_kitchen_pop_false);
        mRoomIcon.put("LIVING_ROOM", R.mipmap.room_icon_livingroom_pop_false);
        mRoomIcon.put("SHOWER_ROOM", R.mipmap.room_icon_bathroom_pop_false);
        mRoomIcon.put("STUDY_ROOM", R.mipmap.room_icon_reading_pop_false);
    }

    /**
     * Same nine keys mapped to the "pop" icons, read by getRoomIconTrue.
     */
    public static Map<String, Integer> mRoomIconTrue = new HashMap<>();

    static {
        mRoomIconTrue.put("BALCONY", R.mipmap.room_icon_balcony_pop);
        mRoomIconTrue.put("BEDROOM", R.mipmap.room_icon_bedroom_pop);
        mRoomIconTrue.put("WORKSHOP", R.mipmap.room_icon_defaultroom_pop);
        mRoomIconTrue.put("RESTAURANT", R.mipmap.room_icon_restaurant_pop);
        mRoomIconTrue.put("RECREATION_ROOM", R.mipmap.room_icon_recreation_pop);
        mRoomIconTrue.put("KITCHEN", R.mipmap.room_icon_kitchen_pop);
        mRoomIconTrue.put("LIVING_ROOM", R.mipmap.room_icon_livingroom_pop);
        mRoomIconTrue.put("SHOWER_ROOM", R.mipmap.room_icon_bathroom_pop);
        mRoomIconTrue.put("STUDY_ROOM", R.mipmap.room_icon_reading_pop);
    }

    /**
     * Same nine keys mapped to the "list" icons, read by getRoomIconList.
     */
    public static Map<String, Integer> mRoomIconList = new HashMap<>();

    static {
        mRoomIconList.put("BALCONY", R.mipmap.room_icon_balcony_list);
        mRoomIconList.put("BEDROOM", R.mipmap.room_icon_bedroom_list);
        mRoomIconList.put("WORKSHOP", R.mipmap.room_icon_defaultroom_list);
        mRoomIconList.put("RESTAURANT", R.mipmap.room_icon_restaurant_list);
        mRoomIconList.put("RECREATION_ROOM", R.mipmap.room_icon_recreation_list);
        mRoomIconList.put("KITCHEN", R.mipmap.room_icon_kitchen_list);
        mRoomIconList.put("LIVING_ROOM", R.mipmap.room_icon_livingroom_list);
        mRoomIconList.put("SHOWER_ROOM", R.mipmap.room_icon_bathroom_list);
        mRoomIconList.put("STUDY_ROOM", R.mipmap.room_icon_reading_list);
    }

    /**
     * A null or unlisted name makes HashMap.get return null and yields room_icon_defaultroom_pop_false.
     */
    public static int getRoomIcon(String name) {

        int icon;
        // get runs twice; the second call unboxes the Integer into int, and it only runs after the
        // first call has found a non-null value.
        if (mRoomIcon.get(name) == null) {
            icon = R.mipmap.room_icon_defaultroom_pop_false;
        } else
            icon = mRoomIcon.get(name);
        return icon;
    }

    /**
     * Same lookup against mRoomIconTrue, so an unlisted name such as "GARAGE" yields
     * room_icon_defaultroom_pop.
     */
    public static int getRoomIconTrue(String name) {
        int icon;
        if (mRoomIconTrue.get(name) == null) {
            icon = R.mipmap.room_icon_defaultroom_pop;
        } else
            icon = mRoomIconTrue.get(name);
        return icon;
    }

    /**
     * Same lookup against mRoomIconList, falling back to room_icon_defaultroom_list.
     */
    public static int getRoomIconList(String name) {
        int icon;
        if (mRoomIconList.get(name) == null) {
            icon = R.mipmap.room_icon_defaultroom_list;
        } else
            icon = mRoomIconList.get(name);
        return icon;
    }

    //遥控器图标
    public static int[] mRemoteControlIcon = {R.mipmap.icon_diy, R.mipmap.icon_air_conditioning, R.mipmap.icon_tv, R.mipmap.icon_tv_box2, R.mipmap.icon_disc,
            R.mipmap.icon_electricfan, R.mipmap.icon_purifier, R.mipmap.icon_tv_box, R.mipmap.icon_projector, R.mipmap.icon_sound, R.mipmap.icon_water_heater};

    /**
     * Index i holds the icon for remote type DB_DEVICE_ID_TO_NAME_INT[i]; this array,
     * mRemoteControlIcon and the light-gray one now hold the same 11 ids in the same order.
     */
    public static int mRemoteControlIconDarkGray[] = {R.mipmap.icon_diy,R.mipmap.icon_air_conditioning,R.mipmap.icon_tv,R.mipmap.icon_tv_box2,R.mipmap.icon_disc,
            R.mipmap.icon_electricfan,R.mipmap.icon_purifier,R.mipmap.icon_tv_box,R.mipmap.icon_projector, R.mipmap.icon_sound, R.mipmap.icon_water_heater};

    public static int mRemoteControlIconLightGray[] = {R.mipmap.icon_diy,R.mipmap.icon_air_conditioning,R.mipmap.icon_tv,R.mipmap.icon_tv_box2,R.mipmap.icon_disc,
            R.mipmap.icon_electricfan,R.mipmap.icon_purifier,R.mipmap.icon_tv_box,R.mipmap.icon_projector, R.mipmap.icon_sound, R.mipmap.icon_water_heater};


    /**
     * Remote type ids 0 to 10, the keys for the remote maps below; their loops run to this length,
     * so any paired array with fewer than 11 entries makes class loading fail with an index error.
     */
    public static Integer[] DB_DEVICE_ID_TO_NAME_INT = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9,10};


    /**
     * 17 ids, 0 to 10 then 1000 to 1005, paired by index with SCENE_DEVICE_TYPE_STRING, so 1000
     * gets the switch11 label and 1005 the body_infrared label.
     */
    public static Integer[] SCENE_DEVICE_TYPE_INT = {0, 1, 2, 3, 4, 5, 6,7, 8, 9,10,1000,1001,1002,1003,1004,1005};

    /**
     * 17 labels, but REMOTE_TYPE_MAP only reads the first 11 because its loop is bounded by
     * DB_DEVICE_ID_TO_NAME_INT, so the last six never reach that map.
     */
    public static String[] DB_DEVICE_ID_TO_NAME_STRING = {AppContext.getContext().getResources().getString(R.string.diy),   //自定义遥控器
            AppContext.getContext().getResources().getString(R.string.air_conditioner), AppContext.getContext().getResources().getString(R.string.television), //电视
            AppContext.getContext().getResources().getString(R.string.stb), AppContext.getContext().getResources().getString(R.string.dvd2),
            AppContext.getContext().getResources().getString(R.string.electirc_fan), AppContext.getContext().getResources().getString(R.string.air_cleaner), //净化器
            AppContext.getContext().getResources().getString(R.string.tv_box1), AppContext.getContext().getResources().getString(R.string.projector),//视频终端
            AppContext.getContext().getResources().getString(R.string.soundbox2),//音响设备
            AppContext.getContext().getResources().getString(R.string.weater_heater),//热水器
            AppContext.getContext().getResources().getString(R.string.switch11), AppContext.getContext().getResources().getString(R.string.light_dimmer), AppContext.getContext().getResources().getString(R.string.socket),
            AppContext.getContext().getResources().getString(R.string.door_magnetism), AppContext.getContext().getResources().getString(R.string.curtain), AppContext.getContext().getResources().getString(R.string.body_infrared)
    };


    /**
     * Same order as DB_DEVICE_ID_TO_NAME_STRING except that index 0 holds the appointment label
     * instead of diy; all 17 entries are used.
     */
    public static String[] SCENE_DEVICE_TYPE_STRING = {AppContext.getContext().getResources().getString(R.string.appointment),   //预约闹钟(延时任务)
            AppContext.getContext().getResources().getString(R.string.air_conditioner), AppContext.getContext().getResources().getString(R.string.television), //电视
            AppContext.getContext().getResources().getString(R.string.stb), AppContext.getContext().getResources().getString(R.string.dvd2),
            AppContext.getContext().getResources().getString(R.string.electirc_fan), AppContext.getContext().getResources().getString(R.string.air_cleaner), //净化器
            AppContext.getContext().getResources().getString(R.string.tv_box1), AppContext.getContext().getResources().getString(R.string.projector),//视频终端
            AppContext.getContext().getResources().getString(R.string.soundbox2),//音响设备
            AppContext.getContext().getResources().getString(R.string.weater_heater),//热水器
            AppContext.getContext().getResources().getString(R.string.switch11), AppContext.getContext().getResources().getString(R.string.light_dimmer), AppContext.getContext().getResources().getString(R.string.socket),
            AppContext.getContext().getResources().getString(R.string.door_magnetism), AppContext.getContext().getResources().getString(R.string.curtain), AppContext.getContext().getResources().getString(R.string.body_infrared)
    };

    /**
     * Index i is the display rank for type i; the values are each of 0 to 10 exactly once, e.g.
     * type 2 gets rank 0 and type 0 gets rank 10.
     */
    public static Integer[] DB_DEVICE_ID_TO_UI_SORT = {10,6,0,2,4,7,8,1,3,5,9}  ;

    public static Map<Integer, Integer> AddRemoteTypeImageResMapDarkGray = new HashMap<>();

    static {
        // Static blocks and field initializers run in textual order, so this loop only sees filled
        // arrays because they are declared above it; moved higher, it would read null.
        for (int i = 0; i < DB_DEVICE_ID_TO_NAME_INT.length; i++) {
            AddRemoteTypeImageResMapDarkGray.put(DB_DEVICE_ID_TO_NAME_INT[i], mRemoteControlIconDarkGray[i]);
        }
    }


    /**
     * A separate map built the same way from its own two arrays below, read only by
     * getKolinRemoteTypeImageResDarkGray.
     */
    public static Map<Integer, Integer> KolinAddRemoteTypeImageResMapDarkGray = new HashMap<>();
    public static Integer[] KolinDB_DEVICE_ID_TO_NAME_INT = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9,10};
    public static int mKolinRemoteControlIconDarkGray[] = {R.mipmap.icon_diy,R.mipmap.icon_air_conditioning,R.mipmap.icon_tv,R.mipmap.icon_tv_box2,R.mipmap.icon_disc,
            R.mipmap.icon_electricfan,R.mipmap.icon_purifier,R.mipmap.icon_tv_box,R.mipmap.icon_projector, R.mipmap.icon_sound, R.mipmap.icon_water_heater};
    static {
        for (int i = 0; i < KolinDB_DEVICE_ID_TO_NAME_INT.length; i++) {
            KolinAddRemoteTypeImageResMapDarkGray.put(KolinDB_DEVICE_ID_TO_NAME_INT[i], mKolinRemoteControlIconDarkGray[i]);
        }
    }

    public static Map<Integer, Integer> AddRemoteTypeImageResMapLightGray = new HashMap<>();

    static {
        for (int i = 0; i < DB_DEVICE_ID_TO_NAME_INT.length; i++) {
            AddRemoteTypeImageResMapLightGray.put(DB_DEVICE_ID_TO_NAME_INT[i], mRemoteControlIconLightGray[i]);
        }
    }

    public static Map<Integer, Integer> AddRemoteTypeImageResMap = new HashMap<>();

    static {
        for (int i = 0; i < DB_DEVICE_ID_TO_NAME_INT.length; i++) {
            AddRemoteTypeImageResMap.put(DB_DEVICE_ID_TO_NAME_INT[i], mRemoteControlIcon[i]);
        }

    }



    /**
     * Maps remote types 0 to 10 to their labels.
     */
    public static Map<Integer, String> REMOTE_TYPE_MAP = new HashMap<>();

    static {
        for (int i = 0; i < DB_DEVICE_ID_TO_NAME_INT.length; i++) {
            REMOTE_TYPE_MAP.put(DB_DEVICE_ID_TO_NAME_INT[i], DB_DEVICE_ID_TO_NAME_STRING[i]);
        }
    }

    /**
     * Maps all 17 scene device ids to their labels.
     */
    public static Map<Integer, String> SCENE_DEVICE_TYPE = new HashMap<>();

    static {
        for (int i = 0; i < SCENE_DEVICE_TYPE_INT.length; i++) {
            SCENE_DEVICE_TYPE.put(SCENE_DEVICE_TYPE_INT[i], SCENE_DEVICE_TYPE_STRING[i]);
        }
    }

    public static Map<Integer, Integer> REMOTE_TYPE_MAP_UI_SORT = new HashMap<>();

    static {
        for (int i = 0; i < DB_DEVICE_ID_TO_NAME_INT.length; i++) {
           REMOTE_TYPE_MAP_UI_SORT.put(DB_DEVICE_ID_TO_NAME_INT[i], DB_DEVICE_ID_TO_UI_SORT[i]);
        }
    }




    /**
     * Filled on the first call to getHomepageRemoteIcon rather than at class load.
     */
    private static HashMap<Integer, Integer> homepageRemoteIcon = new HashMap<>();
    /**
     * Set only after every entry is put, so later calls skip the filling.
     */
    private static boolean isInitHomepageRemoteIcon = false;

    public static Drawable getHomepageRemoteIcon(Context context, int remoteType) {
        if (!isInitHomepageRemoteIcon) {
            // Key -99 is the add-remote button, outside the real type range 0 to 10.
            homepageRemoteIcon.put(-99, R.drawable.homepage_btn_add_telecontroller);        //添加遥控器
            homepageRemoteIcon.put(0, R.drawable.homepage_btn_diy);
            homepageRemoteIcon.put(1, R.drawable.homepage_btn_air_con);
            homepageRemoteIcon.put(2, R.drawable.homepage_btn_tv);
            homepageRemoteIcon.put(3, R.drawable.homepage_btn_tv_box);
            homepageRemoteIcon.put(4, R.drawable.homepage_btn_dvd);
            homepageRemoteIcon.put(5, R.drawable.homepage_btn_fan);
            homepageRemoteIcon.put(6, R.drawable.homepage_btn_air_cleaner);
            homepageRemoteIcon.put(7, R.drawable.homepage_btn_tv_box2);
            homepageRemoteIcon.put(8, R.drawable.homepage_btn_projector);
            homepageRemoteIcon.put(9, R.drawable.homepage_btn_sound);
            homepageRemoteIcon.put(10, R.drawable.homepage_btn_water_heater);
            isInitHomepageRemoteIcon = true;
        }

        Integer resId = homepageRemoteIcon.get(remoteType);

        // An unlisted type gives null, and the code falls back to the key 0 (DIY) entry, which is
        // always present once the cache is filled.
        if (resId != null && resId != 0) {
            return context.getResources().getDrawable(resId);
        }
        //未知type，返回DIY icon
        return context.getResources().getDrawable(homepageRemoteIcon.get(0));
    }

    //=====================首页子设备状态=====================
    public static Drawable getSubDeviceIconDrawable(Context context, int subDevType) {
        // getSubDeviceIcon returns 0 for any type other than socket, switch and curtain, and
        // getDrawable throws for 0, so those types get null.
        int resId = getSubDeviceIcon(context, subDevType);
        if (resId == 0)
            return null;
        return context.getResources().getDrawable(resId);
    }

    /**
     * The switch has no default, so any type it does not list keeps 0; AW_LIGHT_SWITCH and
     * AW_SWITCH share the light icon.
     */
    public static int getSubDeviceIcon(Context context, int subDevType) {
        int subDeviceIcom = 0;
        switch (AWSubDevType.formType(subDevType)) {
            case AW_SOCKET:
                subDeviceIcom = R.drawable.homepage_btn_socket;
                break;
            case AW_LIGHT_SWITCH:
            case AW_SWITCH:
                subDeviceIcom = R.drawable.homepage_btn_light;
                break;
            case AW_CURTAINS:
                subDeviceIcom = R.drawable.homepage_btn_curtains;
                break;
        }
        return subDeviceIcom;
    }


    /**
     * Returns 0 for keys outside 0 to 10; 0 is never a valid Android resource id, so callers can
     * test for it before loading a drawable.
     */
    public static int getRemoteTypeImageResDarkGray(int key) {
        if (AddRemoteTypeImageResMapDarkGray.get(key) == null) {
            return 0;
        } else
            return AddRemoteTypeImageResMapDarkGray.get(key);
    }

    /**
     * Same lookup against the separate KolinAddRemoteTypeImageResMapDarkGray, 0 when unlisted.
     */
    public static int getKolinRemoteTypeImageResDarkGray(int key) {
        if (KolinAddRemoteTypeImageResMapDarkGray.get(key) == null) {
            return 0;
        } else
            return KolinAddRemoteTypeImageResMapDarkGray.get(key);
    }

    /**
     * Same lookup against the light-gray map, 0 when unlisted.
     */
    public static int getRemoteTypeImageResLightGray(int key) {
        if (AddRemoteTypeImageResMapLightGray.get(key) == null) {
            return 0;
        } else
            return AddRemoteTypeImageResMapLightGray.get(key);
    }

    /**
     * Same lookup against the default icon map, 0 when unlisted.
     */
    public static int getRemoteTypeImageRes(int key) {
        if (AddRemoteTypeImageResMap.get(key) == null) {
            return 0;
        } else
            return AddRemoteTypeImageResMap.get(key);
    }

    /**
     * 空调模式图标
     */
    public static List<Integer> airModeImageResId = new ArrayList<>();

    static {
        // Five mode icons; position i pairs with position i of airModeStringResId, so both lists
        // must change together.
        airModeImageResId.add(R.drawable.air_mode_auto);
        airModeImageResId.add(R.drawable.air_mode_cold);
        airModeImageResId.add(R.drawable.air_mode_dry);
        airModeImageResId.add(R.drawable.air_mode_wind_direciton);
        airModeImageResId.add(R.drawable.air_mode_hot);
    }

    //空调模式文本
    public static List<Integer> airModeStringResId = new ArrayList<>();

    static {
        // Texts in the same order as the mode icons above.
        airModeStringResId.add(R.string.air_mode_1);
        airModeStringResId.add(R.string.air_mode_2);
        airModeStringResId.add(R.string.air_mode_3);
        airModeStringResId.add(R.string.air_mode_4);
        airModeStringResId.add(R.string.air_mode_5);
    }

    /**
     * The catch turns a negative position or one of 6 or more into 0; deviceIcon is declared below
     * but is filled at class load, before any call can run.
     */
    public static int getDeviceIcon(int position) {
        try {
            return deviceIcon[position];
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Six entries, parallel by position with deviceName and deviceType.
     */
    public static int[] deviceIcon = {
            R.mipmap.add_icon_coffee, R.mipmap.add_icon_superhost, R.mipmap.add_icon_infrared,
            R.mipmap.message_icon_switch, R.mipmap.message_icon_socket,
            R.mipmap.message_icon_curtain
    };

    /**
     * Out-of-range positions yield "" instead of an exception.
     */
    public static String getDeviceName(int position) {
        try {
            return deviceName[position];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Labels in the same order as deviceIcon and deviceType.
     */
    public static String[] deviceName = {
            AppContext.getContext().getResources().getString(R.string.coffee_maker), AppContext.getContext().getResources().getString(R.string.kolin_host),
            AppContext.getContext().getResources().getString(R.string.infrared_devices),
            AppContext.getContext().getResources().getString(R.string.smart_switch),
            AppContext.getContext().getResources().getString(R.string.smart_socket), AppContext.getContext().getResources().getString(R.string.aurtain_switch)};

    /**
     * Out-of-range positions yield 0, the same value position 3 holds.
     */
    public static int getDeviceType(int position) {
        try {
            return deviceType[position];
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The values 0, 2 and 4 at positions 3 to 5 are the switch, socket and curtain keys of
     * SCENE_SUB_DEVICE_ICON_MAP.
     */
    public static int[] deviceType = {
            1000, 101, 100, 0,2,4
    };

    /**
     * Out-of-range positions yield 0, and so does position 1, whose entry is 0.
     */
    public static int getG1SubdeviceIcon(int pos){
        try {
            return g1SubdeviceIcon[pos];
        } catch (Exception e){
            return 0;
        }
    }

    public static int[] g1SubdeviceIcon = {
            R.drawable.add_icon_intelligent_switch,
            0,
            R.drawable.add_icon_intelligent_socket,
            R.drawable.add_icon_curtain_switch,
            R.drawable.add_icon_door_window_sensor,
            R.drawable.add_icon_infrared_sensor
    };

    /**
     * Keys 0, 2 and 4 plus -1, which both addSceneSubDevice methods use as the fallback entry.
     */
    private static Map<Integer, Integer> SCENE_SUB_DEVICE_ICON_MAP;

    private static Map<Integer, String> SCENE_SUB_DEVICE_ICON_NAME_MAP;

    static {
        SCENE_SUB_DEVICE_ICON_MAP = new HashMap<>();
        SCENE_SUB_DEVICE_ICON_MAP.put(0, R.drawable.scene_icon_switch);
        SCENE_SUB_DEVICE_ICON_MAP.put(2, R.drawable.scene_icon_socket);
        SCENE_SUB_DEVICE_ICON_MAP.put(4,R.drawable.scene_icon_curtain);
        SCENE_SUB_DEVICE_ICON_MAP.put(-1, R.drawable.scene_icon_telecontroller);
        SCENE_SUB_DEVICE_ICON_NAME_MAP = new HashMap<>();
        SCENE_SUB_DEVICE_ICON_NAME_MAP.put(0,AppContext.getContext().getResources().getString(R.string.smart_switch));
        SCENE_SUB_DEVICE_ICON_NAME_MAP.put(2, AppContext.getContext().getResources().getString(R.string.smart_socket));
        SCENE_SUB_DEVICE_ICON_NAME_MAP.put(4,AppContext.getContext().getResources().getString(R.string.curtain));
        SCENE_SUB_DEVICE_ICON_NAME_MAP.put(-1,AppContext.getContext().getResources().getString(R.string.remote));
    }

    /**
     * An unlisted type such as 7 gets the -1 entry (scene_icon_telecontroller); that entry is
     * always present, so the unboxing cast never meets null.
     */
    public static int addSceneSubDeviceIcon(int deviceType) {
        return (int) ((SCENE_SUB_DEVICE_ICON_MAP.get(deviceType) == null ?
                (SCENE_SUB_DEVICE_ICON_MAP.get(-1))
                : SCENE_SUB_DEVICE_ICON_MAP.get(deviceType)));
    }

    /**
     * An unlisted type gets the -1 entry, the remote label.
     */
    public static String addSceneSubDeviceName(int deviceType) {
        return (String) ((SCENE_SUB_DEVICE_ICON_NAME_MAP.get(deviceType) == null ?
                (SCENE_SUB_DEVICE_ICON_NAME_MAP.get(-1))
                : SCENE_SUB_DEVICE_ICON_NAME_MAP.get(deviceType)));
    }



}
