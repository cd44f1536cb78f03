/*
 * Static lookup tables turn room type names, remote-control type codes, smart-device type names
 * and sub-device codes into drawable or mipmap resource ids and display names, and getters return
 * a fallback when a key is missing. The static initializers and field initializers run in text
 * order when the class first loads. Parallel arrays are zipped into maps by index, so each array
 * must be initialized before the loop that reads it. Several arrays and maps call
 * AppContext.getContext() while loading, so the application context must exist before any member
 * here is first touched. The homepage remote table is the one exception: it is filled lazily on
 * the first getHomepageRemoteIcon call.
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

public final class KolinIconGlobal {

    /**
     * Keys are exact upper-case room type strings and HashMap lookup is case-sensitive, so
     * "bedroom" misses and takes the getRoomIcon fallback; getRoomIcon is the only reader shown.
     */
    public static Map<String, Integer> mRoomIcon = new HashMap<>();
    static {
        mRoomIcon.put("BALCONY", R.mipmap.room_icon_balcony_pop_false);//阳台
        mRoomIcon.put("BEDROOM", R.mipmap.room_icon_bedroom_pop_false);//卧室
        // WORKSHOP maps to the same default-room icon that getRoomIcon returns for a miss, so
        // WORKSHOP and any unknown room type look identical.
        mRoomIcon.put("WORKSHOP", R.mipmap.room_icon_defaultroom_pop_false);//默认房间
        mRoomIcon.put("RESTAURANT", R.mipmap.room_icon_restaurant_pop_false);//餐厅
        mRoomIcon.put("RECREATION_ROOM", R.mipmap.room_icon_recreation_pop_false);//娱乐间
        mRoomIcon.put("KITCHEN", R.mipmap.room_icon_kitchen_pop_false);//厨房
        mRoomIcon.put("LIVING_ROOM", R.mipmap.room_icon_livingroom_pop_false);//客厅
        mRoomIcon.put("SHOWER_ROOM", R.mipmap.room_icon_bathroom_pop_false);//浴室
        mRoomIcon.put("STUDY_ROOM", R.mipmap.room_icon_reading_pop_false);//书房
    }

    /**
     * Empty until getHomepageRemoteIcon first runs; isInitHomepageRemoteIcon records that the fill
     * has happened so later calls skip it.
     */
    private static HashMap<Integer,Integer> homepageRemoteIcon = new HashMap<>();
    private static boolean isInitHomepageRemoteIcon = false;
    /**
     * Same nine keys as mRoomIcon but holding the "_pop" images, read by getRoomIconTrue.
     */
    public static Map<String,Integer> mRoomIconTrue = new HashMap<>();
    static {
        mRoomIconTrue.put("BALCONY", R.mipmap.room_icon_balcony_pop);//阳台
        mRoomIconTrue.put("BEDROOM", R.mipmap.room_icon_bedroom_pop);//卧室
        mRoomIconTrue.put("WORKSHOP", R.mipmap.room_icon_defaultroom_pop);//默认房间
        mRoomIconTrue.put("RESTAURANT", R.mipmap.room_icon_restaurant_pop);//餐厅
        mRoomIconTrue.put("RECREATION_ROOM", R.mipmap.room_icon_recreation_pop);//娱乐间
        mRoomIconTrue.put("KITCHEN", R.mipmap.room_icon_kitchen_pop);//厨房
        mRoomIconTrue.put("LIVING_ROOM", R.mipmap.room_icon_livingroom_pop);//客厅
        mRoomIconTrue.put("SHOWER_ROOM", R.mipmap.room_icon_bathroom_pop);//浴室
        mRoomIconTrue.put("STUDY_ROOM", R.mipmap.room_icon_reading_pop);//书房
    }
    /**
     * Same nine keys again, holding the "_list" images, read by getRoomIconList.
     */
    public static Map<String,Integer> mRoomIconList = new HashMap<>();//首页房间管理列表
    static {
        mRoomIconList.put("BALCONY", R.mipmap.room_icon_balcony_list);//阳台
        mRoomIconList.put("BEDROOM", R.mipmap.room_icon_bedroom_list);//卧室
        mRoomIconList.put("WORKSHOP", R.mipmap.room_icon_defaultroom_list);//默认房间
        mRoomIconList.put("RESTAURANT", R.mipmap.room_icon_restaurant_list);//餐厅
        mRoomIconList.put("RECREATION_ROOM", R.mipmap.room_icon_recreation_list);//娱乐间
        mRoomIconList.put("KITCHEN", R.mipmap.room_icon_kitchen_list);//厨房
        mRoomIconList.put("LIVING_ROOM", R.mipmap.room_icon_livingroom_list);//客厅
        mRoomIconList.put("SHOWER_ROOM", R.mipmap.room_icon_bathroom_list);//浴室
        mRoomIconList.put("STUDY_ROOM", R.mipmap.room_icon_reading_list);//书房
    }

    /**
     * Null or unknown room types return room_icon_defaultroom_pop_false.
     */
    public static int getRoomIcon(String roomType) {
        return mRoomIcon.get(roomType) == null ? R.mipmap.room_icon_defaultroom_pop_false : mRoomIcon.get(roomType);
    }

    /**
     * Same fallback pattern as getRoomIcon, for example "GARAGE" is absent and yields
     * room_icon_defaultroom_pop; a null key also misses because HashMap allows null lookups.
     */
    public static int getRoomIconTrue(String roomType) {
        return mRoomIconTrue.get(roomType) == null ? R.mipmap.room_icon_defaultroom_pop : mRoomIconTrue.get(roomType);
    }

    /**
     * A miss, including a null roomType, yields room_icon_defaultroom_list.
     */
    public static int getRoomIconList(String roomType) {
        return mRoomIconList.get(roomType) == null ? R.mipmap.room_icon_defaultroom_list : mRoomIconList.get(roomType);
    }

    /**
     * Position i is the icon for remote type code DB_DEVICE_ID_TO_NAME_INT[i], so the 11 entries
     * must stay in that order; AddRemoteTypeImageResMap is built from it.
     */
    public static int[] mRemoteControlIcon = new int[]{
        R.mipmap.icon_diy,
        R.mipmap.icon_air_conditioning,
        R.mipmap.icon_tv,
        R.mipmap.icon_tv_box2,
        R.mipmap.icon_disc,
        R.mipmap.icon_electricfan,
        R.mipmap.icon_purifier,
        R.mipmap.icon_tv_box,
        R.mipmap.icon_projector,
        R.mipmap.icon_sound,
        R.mipmap.icon_water_heater,
    };

    /**
     * Currently identical to mRemoteControlIcon but kept separate because it alone feeds
     * AddRemoteTypeImageResMapDarkGray, so dark-gray icons can change without touching the others.
     */
    public static int[] mRemoteControlIconDarkGray = new int[]{
        R.mipmap.icon_diy,
        R.mipmap.icon_air_conditioning,
        R.mipmap.icon_tv,
        R.mipmap.icon_tv_box2,
        R.mipmap.icon_disc,
        R.mipmap.icon_electricfan,
        R.mipmap.icon_purifier,
        R.mipmap.icon_tv_box,
        R.mipmap.icon_projector,
        R.mipmap.icon_sound,
        R.mipmap.icon_water_heater,
    };

    /**
     * Feeds only AddRemoteTypeImageResMapLightGray; its entries are position-aligned with
     * DB_DEVICE_ID_TO_NAME_INT like the other icon arrays.
     */
    public static int[] mRemoteControlIconLightGray = new int[]{
        R.mipmap.icon_diy,
        R.mipmap.icon_air_conditioning,
        R.mipmap.icon_tv,
        R.mipmap.icon_tv_box2,
        R.mipmap.icon_disc,
        R.mipmap.icon_electricfan,
        R.mipmap.icon_purifier,
        R.mipmap.icon_tv_box,
        R.mipmap.icon_projector,
        R.mipmap.icon_sound,
        R.mipmap.icon_water_heater,
    };
    /**
     * Remote type codes 0 to 10; its length bounds every zipping loop over the remote arrays, so
     * each array it is paired with needs at least 11 entries, and any extra entries are ignored.
     */
    public static Integer[] DB_DEVICE_ID_TO_NAME_INT = new Integer[] {
        0,  // DIY
        1,  // air conditioning
        2,  // TV
        3,  // STB
        4,  // DVD
        5,  // FAN
        6,  // AIR CLEANER
        7,  // TV BOX2
        8,  // PROJECTOR
        9,  // SOUNDBOX2
        10,  // WEATHER HEATER
    };
    /**
     * Seventeen scene codes: 0 to 10 for remote types, then 1000 to 1005; paired by index with
     * SCENE_DEVICE_TYPE_STRING, so 1000 gets switch11, 1002 gets socket and 1005 gets
     * body_infrared.
     */
    public static Integer[] SCENE_DEVICE_TYPE_INT = new Integer[] {
        0,  // DIY
        1,  // air conditioning
        2,  // TV
        3,  // STB
        4,  // DVD
        5,  // FAN
        6,  // AIR CLEANER
        7,  // TV BOX2
        8,  // PROJECTOR
        9,  // SOUNDBOX2
        10,  // WEATHER HEATER
        1000,
        1001,
        1002,
        1003,
        1004,
        1005,
    };
    /**
     * Strings are resolved once at class load, so a later locale change is not reflected. The
     * array holds 17 names, but REMOTE_TYPE_MAP reads only the first 11 because its loop runs over
     * DB_DEVICE_ID_TO_NAME_INT.
     */
    public static String[] DB_DEVICE_ID_TO_NAME_STRING = new String[] {
        AppContext.getContext().getResources().getString(R.string.diy),//DIY
        AppContext.getContext().getResources().getString(R.string.air_conditioner),//空调
        AppContext.getContext().getResources().getString(R.string.television),//电视
        AppContext.getContext().getResources().getString(R.string.stb),//机顶盒
        AppContext.getContext().getResources().getString(R.string.dvd2),//影碟机
        AppContext.getContext().getResources().getString(R.string.electirc_fan),//风扇
        AppContext.getContext().getResources().getString(R.string.air_cleaner),//空气净化器
        AppContext.getContext().getResources().getString(R.string.tv_box1),//网络电视机顶盒
        AppContext.getContext().getResources().getString(R.string.projector),//投影仪
        AppContext.getContext().getResources().getString(R.string.soundbox2),//音箱
        AppContext.getContext().getResources().getString(R.string.weater_heater),//热水器
        AppContext.getContext().getResources().getString(R.string.switch11),//开关
        AppContext.getContext().getResources().getString(R.string.light_dimmer),//调光灯
        AppContext.getContext().getResources().getString(R.string.socket),//插座
        AppContext.getContext().getResources().getString(R.string.door_magnetism),//门磁
        AppContext.getContext().getResources().getString(R.string.curtain),//窗帘
        AppContext.getContext().getResources().getString(R.string.body_infrared),//人体红外
    };
    /**
     * Matches DB_DEVICE_ID_TO_NAME_STRING except at index 0, so code 0 is labeled appointment in
     * scenes but diy for remotes.
     */
    public static String[] SCENE_DEVICE_TYPE_STRING = new String[] {
        AppContext.getContext().getResources().getString(R.string.appointment),//预约
        AppContext.getContext().getResources().getString(R.string.air_conditioner),//空调
        AppContext.getContext().getResources().getString(R.string.television),//电视
        AppContext.getContext().getResources().getString(R.string.stb),//机顶盒
        AppContext.getContext().getResources().getString(R.string.dvd2),//影碟机
        AppContext.getContext().getResources().getString(R.string.electirc_fan),//风扇
        AppContext.getContext().getResources().getString(R.string.air_cleaner),//空气净化器
        AppContext.getContext().getResources().getString(R.string.tv_box1),//网络电视机顶盒
        AppContext.getContext().getResources().getString(R.string.projector),//投影仪
        AppContext.getContext().getResources().getString(R.string.soundbox2),//音箱
        AppContext.getContext().getResources().getString(R.string.weater_heater),//热水器
        AppContext.getContext().getResources().getString(R.string.switch11),//开关
        AppContext.getContext().getResources().getString(R.string.light_dimmer),//调光灯
        AppContext.getContext().getResources().getString(R.string.socket),//插座
        AppContext.getContext().getResources().getString(R.string.door_magnetism),//门磁
        AppContext.getContext().getResources().getString(R.string.curtain),//窗帘
        AppContext.getContext().getResources().getString(R.string.body_infrared),//人体红外
    };

    /**
     * Display rank for each remote type code by position: TV (code 2) ranks 0, TV BOX2 (code 7)
     * ranks 1 and DIY (code 0) ranks 10. Ranks 0 to 10 each appear once.
     */
    public static Integer[] DB_DEVICE_ID_TO_UI_SORT = new Integer[] {
        10,  // DIY
        6,  // air conditioning
        0,  // TV
        2,  // STB
        4,  // DVD
        7,  // FAN
        8,  // AIR CLEANER
        1,  // TV BOX2
        3,  // PROJECTOR
        5,  // SOUNDBOX2
        9,  // WEATHER HEATER
    };
    public static Map<Integer, Integer> AddRemoteTypeImageResMapDarkGray = new HashMap<>();
    static {
        // If a paired array were shorter than DB_DEVICE_ID_TO_NAME_INT, this loop would throw
        // during class initialization and the whole class would fail to load.
        for(int i = 0; i < DB_DEVICE_ID_TO_NAME_INT.length; i++) {
            AddRemoteTypeImageResMapDarkGray.put(DB_DEVICE_ID_TO_NAME_INT[i], mRemoteControlIconDarkGray[i]);
        }
    }

    /**
     * Declared before its two source arrays but filled in the static block after them; that block
     * must stay below both arrays, or they would still be null when the loop runs.
     */
    public static Map<Integer,Integer> KolinAddRemoteTypeImageResMapDarkGray = new HashMap<>();
    public static Integer[] KolinDB_DEVICE_ID_TO_NAME_INT = new Integer[]{
            0,  // DIY
            1,  // air conditioning
            2,  // TV
            3,  // STB
            4,  // DVD
            5,  // FAN
            6,  // AIR CLEANER
            7,  // TV BOX2
            8,  // PROJECTOR
            9,  // SOUNDBOX2
            10,  // WEATHER HEATER
    };
    public static int[] mKolinRemoteControlIconDarkGray = new int[]{
            R.mipmap.icon_diy,
            R.mipmap.icon_air_conditioning,
            R.mipmap.icon_tv,
            R.mipmap.icon_tv_box2,
            R.mipmap.icon_disc,
            R.mipmap.icon_electricfan,
            R.mipmap.icon_purifier,
            R.mipmap.icon_tv_box,
            R.mipmap.icon_projector,
            R.mipmap.icon_sound,
            R.mipmap.icon_water_heater,
    };
    static {
        // Zips code i to icon i, giving codes 0 to 10 the same icons as
        // AddRemoteTypeImageResMapDarkGray, but from a separate pair of arrays.
        for(int i = 0 ; i <KolinDB_DEVICE_ID_TO_NAME_INT.length ; i++){
            KolinAddRemoteTypeImageResMapDarkGray.put(KolinDB_DEVICE_ID_TO_NAME_INT[i],mKolinRemoteControlIconDarkGray[i]);
        }
    }
    /**
     * Code-to-icon map read by getRemoteTypeImageResLightGray.
     */
    public static Map<Integer, Integer> AddRemoteTypeImageResMapLightGray = new HashMap<>();
    static {
        for(int i = 0; i < DB_DEVICE_ID_TO_NAME_INT.length; i++) {
            AddRemoteTypeImageResMapLightGray.put(DB_DEVICE_ID_TO_NAME_INT[i], mRemoteControlIconLightGray[i]);
        }
    }
    /**
     * Code-to-icon map read by getRemoteTypeImageRes.
     */
    public static Map<Integer, Integer> AddRemoteTypeImageResMap = new HashMap<>();
    static {
        for(int i = 0; i < DB_DEVICE_ID_TO_NAME_INT.length; i++) {
            AddRemoteTypeImageResMap.put(DB_DEVICE_ID_TO_NAME_INT[i], mRemoteControlIcon[i]);
        }
    }

    /**
     * Code-to-name map holding only codes 0 to 10, so the switch, dimmer, socket and sensor names
     * never appear in it.
     */
    public static Map<Integer, String> REMOTE_TYPE_MAP = new HashMap<>();
    static {
        for(int i = 0; i < DB_DEVICE_ID_TO_NAME_INT.length; i++) {
            REMOTE_TYPE_MAP.put(DB_DEVICE_ID_TO_NAME_INT[i], DB_DEVICE_ID_TO_NAME_STRING[i]);
        }
    }

    /**
     * Covers all 17 scene codes, including 1000 to 1005, unlike REMOTE_TYPE_MAP.
     */
    public static Map<Integer, String> SCENE_DEVICE_TYPE = new HashMap<>();
    static {
        for(int i = 0; i < SCENE_DEVICE_TYPE_INT.length; i++) {
            SCENE_DEVICE_TYPE.put(SCENE_DEVICE_TYPE_INT[i], SCENE_DEVICE_TYPE_STRING[i]);
        }
    }

    /**
     * Code-to-rank map built from DB_DEVICE_ID_TO_UI_SORT; for example, code 5 (FAN) maps to 7.
     */
    public static Map<Integer, Integer> REMOTE_TYPE_MAP_UI_SORT = new HashMap<>();
    static {

        for(int i = 0; i < DB_DEVICE_ID_TO_NAME_INT.length; i++) {
            REMOTE_TYPE_MAP_UI_SORT.put(DB_DEVICE_ID_TO_NAME_INT[i], DB_DEVICE_ID_TO_UI_SORT[i]);
        }
    }

    public static int getRemoteTypeImageResDarkGray(String deviceType) {
        try {
            // Takes the type as text: "5" yields the fan icon, "12" misses and yields 0, and
            // "abc", " 5" or null make Integer.parseInt throw NumberFormatException, which also
            // yields 0.
            Integer iconRes = AddRemoteTypeImageResMapDarkGray.get(Integer.parseInt(deviceType));
            return iconRes == null ? 0 : iconRes;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int getKolinRemoteTypeImageResDarkGray(int deviceType){
        // The int argument is autoboxed for the lookup; codes outside 0 to 10 return 0, which
        // callers must treat as having no icon.
        return KolinAddRemoteTypeImageResMapDarkGray.get(deviceType) == null ? 0 : KolinAddRemoteTypeImageResMapDarkGray.get(deviceType);
    }

    public static int getRemoteTypeImageResLightGray(int deviceType) {
        // Codes outside 0 to 10 return 0 instead of a resource.
        return AddRemoteTypeImageResMapLightGray.get(deviceType) == null ? 0 : AddRemoteTypeImageResMapLightGray.get(deviceType);
    }

    public static int getRemoteTypeImageRes(int deviceType) {
        // Same zero-on-miss rule as the gray variants, using the plain icon map.
        return AddRemoteTypeImageResMap.get(deviceType) == null ? 0 : AddRemoteTypeImageResMap.get(deviceType);
    }

    /**
     * Five mode images in a fixed order; airModeStringResId also holds five entries, and an
     * entry's position is its only key.
     */
    public static List<Integer> airModeImageResId = new ArrayList<>();
    static {
        airModeImageResId.add(R.drawable.air_mode_auto);
        airModeImageResId.add(R.drawable.air_mode_cold);
        airModeImageResId.add(R.drawable.air_mode_dry);
        airModeImageResId.add(R.drawable.air_mode_wind_direciton);
        airModeImageResId.add(R.drawable.air_mode_hot);
    }
    public static List<Integer> airModeStringResId = new ArrayList<>();
    static {
        airModeStringResId.add(R.string.air_mode_1);
        airModeStringResId.add(R.string.air_mode_2);
        airModeStringResId.add(R.string.air_mode_3);
        airModeStringResId.add(R.string.air_mode_4);
        airModeStringResId.add(R.string.air_mode_5);
    }

    /**
     * Keyed by device type string; getDeviceImg falls back to home_icon_coffee for any other key,
     * so COFFEE_MACHINE and an unknown type show the same image.
     */
    public static Map<String,Integer> DevicesImg = new HashMap<>();
    static{
        DevicesImg.put("COFFEE_MACHINE",R.mipmap.network_coffee);
        DevicesImg.put("GATEWAY",R.mipmap.add_icon_superhost);
        DevicesImg.put("IR_CONTROLLER",R.mipmap.add_icon_infrared);
        DevicesImg.put("SWITCH",R.mipmap.img_add_switch);
        DevicesImg.put("SOCKET",R.mipmap.message_icon_socket);
        DevicesImg.put("CURTAIN",R.mipmap.message_icon_curtain);
    }

    /**
     * Has no GATEWAY key, unlike DevicesImg, so getDeviceIcon("GATEWAY") returns the
     * add_icon_coffee fallback.
     */
    public static Map<String,Integer> DevicesIcon = new HashMap<>();
    static{
        DevicesIcon.put("COFFEE_MACHINE",R.mipmap.add_icon_coffee);
        DevicesIcon.put("SWITCH",R.mipmap.add_icon_switch);
        DevicesIcon.put("SOCKET",R.mipmap.add_icon_socket);
        DevicesIcon.put("CURTAIN",R.mipmap.add_icon_curtain);
        DevicesIcon.put("IR_CONTROLLER",R.mipmap.add_icon_superhost);
    }

    public static int getDeviceImg(String deviceType) {
        try {
            // A null deviceType does not throw here; HashMap returns null for it, so it takes the
            // home_icon_coffee fallback like any unknown type.
            return DevicesImg.get(deviceType) == null ? R.mipmap.home_icon_coffee : DevicesImg.get(deviceType);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getDeviceIcon(String deviceType) {
        try {
            return DevicesIcon.get(deviceType) == null ? R.mipmap.add_icon_coffee : DevicesIcon.get(deviceType);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Five names addressed only by position through getDeviceName; the strings are fixed at class
     * load.
     */
    public static String deviceName[] = {
            AppContext.getContext().getResources().getString(R.string.coffee_maker),
            AppContext.getContext().getResources().getString(R.string.smart_switch),
            AppContext.getContext().getResources().getString(R.string.smart_socket),
            AppContext.getContext().getResources().getString(R.string.aurtain_switch),
            AppContext.getContext().getResources().getString(R.string.ai_speaker)
    };

    public static String getDeviceName(int index) {
        try {
            // An index outside 0 to 4, such as 5 or -1, throws ArrayIndexOutOfBoundsException,
            // which is caught and turned into an empty string.
            return deviceName[index];
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only keys 0, 2, 4 and -1 are filled; -1 is the entry that addSceneSubDeviceIcon returns for
     * every other key.
     */
    private static Map<Integer, Integer> SCENE_SUB_DEVICE_ICON_MAP = new HashMap<>();
    private static Map<Integer, String> SCENE_SUB_DEVICE_ICON_NAME_MAP = new HashMap<>();
    /**
     * Six slots by sub-device index; slot 1 holds 0, so index 1 returns the same 0 as an
     * out-of-range index.
     */
    public static int[] g1SubdeviceIcon = {
            R.drawable.add_icon_intelligent_switch,
            0,
            R.drawable.add_icon_intelligent_socket,
            R.drawable.add_icon_curtain_switch,
            R.drawable.add_icon_door_window_sensor,
            R.drawable.add_icon_infrared_sensor
    };

    public static int getG1SubdeviceIcon(int index) {
        try {
            // Indexes below 0 or above 5 throw, and the catch turns that into 0.
            return g1SubdeviceIcon[index];
        } catch (Exception e) {
            return 0;
        }
    }

    static {
        // The -1 entries in both maps must stay: addSceneSubDeviceIcon unboxes the -1 value into
        // an int, so if it were missing an unknown type would throw NullPointerException.
        SCENE_SUB_DEVICE_ICON_MAP.put(0, R.drawable.scene_icon_switch);
        SCENE_SUB_DEVICE_ICON_MAP.put(2, R.drawable.scene_icon_socket);
        SCENE_SUB_DEVICE_ICON_MAP.put(4, R.drawable.scene_icon_curtain);
        SCENE_SUB_DEVICE_ICON_MAP.put(-1, R.drawable.scene_icon_telecontroller);
        SCENE_SUB_DEVICE_ICON_NAME_MAP.put(0, AppContext.getContext().getResources().getString(R.string.smart_switch));
        SCENE_SUB_DEVICE_ICON_NAME_MAP.put(2, AppContext.getContext().getResources().getString(R.string.smart_socket));
        SCENE_SUB_DEVICE_ICON_NAME_MAP.put(4, AppContext.getContext().getResources().getString(R.string.curtain));
        SCENE_SUB_DEVICE_ICON_NAME_MAP.put(-1, AppContext.getContext().getResources().getString(R.string.remote));
    }

    public static Drawable getHomepageRemoteIcon(Context context, int deviceType){
        // The first call fills the table and sets the flag, so later calls only look up. Key -99
        // holds the add-remote button and keys 0 to 10 match the remote type codes.
        if(!isInitHomepageRemoteIcon){
            homepageRemoteIcon.put(-99,R.drawable.homepage_btn_add_telecontroller);
            homepageRemoteIcon.put(0,R.drawable.homepage_btn_diy);
            homepageRemoteIcon.put(1,R.drawable.homepage_btn_air_con);
            homepageRemoteIcon.put(2,R.drawable.homepage_btn_tv);
            homepageRemoteIcon.put(3,R.drawable.homepage_btn_tv_box);
            homepageRemoteIcon.put(4,R.drawable.homepage_btn_dvd);
            homepageRemoteIcon.put(5,R.drawable.homepage_btn_fan);
            homepageRemoteIcon.put(6,R.drawable.homepage_btn_air_cleaner);
            homepageRemoteIcon.put(7,R.drawable.homepage_btn_tv_box2);
            homepageRemoteIcon.put(8,R.drawable.homepage_btn_projector);
            homepageRemoteIcon.put(9,R.drawable.homepage_btn_sound);
            homepageRemoteIcon.put(10,R.drawable.homepage_btn_water_heater);
            isInitHomepageRemoteIcon = true;
        }
        // Unknown types fall back to the DIY icon
        Integer iconRes = homepageRemoteIcon.get(deviceType);
        // A null or 0 lookup uses key 0; for example, type 11 gets the DIY drawable, while -99
        // gets the add button.
        if(iconRes != null && iconRes != 0)
            return context.getResources().getDrawable(iconRes);
        else
            return context.getResources().getDrawable(homepageRemoteIcon.get(0));
    }

    public static Drawable getSubDeviceIconDrawable(Context context,int subDevType){
        // The context is passed along but not used by getSubDeviceIcon; only getDrawable here
        // needs it.
        int resId = getSubDeviceIcon(context,subDevType);
        if (resId == 0)
            return null;
        return context.getResources().getDrawable(resId);
    }

    /**
     * Any type other than socket, switch, light switch or curtain leaves 0.
     * getSubDeviceIconDrawable returns null for that 0 rather than passing it to getDrawable,
     * which does not resolve resource 0.
     */
    public static int getSubDeviceIcon(Context context,int subDevType) {
        int iconRes = 0;
        // Converts the raw code with AWSubDevType.formType and switches on the resulting enum;
        // cases that are not listed fall out of the switch with iconRes still 0.
        AWSubDevType type = AWSubDevType.formType(subDevType);
        switch (type) {
            case AW_SOCKET:
                iconRes = R.drawable.homepage_btn_socket;
            break;
            case AW_SWITCH:
            // AW_SWITCH falls through to this case, so both switch kinds share the light image.
            case AW_LIGHT_SWITCH:
                iconRes = R.drawable.homepage_btn_light;
            break;
            case AW_CURTAINS:
                iconRes = R.drawable.homepage_btn_curtains;
            break;
        }
        return iconRes;
    }

    public static int addSceneSubDeviceIcon(int sceneDeviceType) {
        int imageRes;
        // A key without an entry falls back to the -1 remote icon: type 3 yields
        // scene_icon_telecontroller, while type 2 yields scene_icon_socket.
        if (SCENE_SUB_DEVICE_ICON_MAP.get(sceneDeviceType) == null) {
            imageRes = SCENE_SUB_DEVICE_ICON_MAP.get(-1);
        } else {
            imageRes = SCENE_SUB_DEVICE_ICON_MAP.get(sceneDeviceType);
        }
        return imageRes;
    }

    public static String addSceneSubDeviceName(int sceneDeviceType) {
        String nameStr;
        // Mirrors addSceneSubDeviceIcon for names: type 1 misses and yields the remote string, and
        // type 4 yields the curtain string.
        if (SCENE_SUB_DEVICE_ICON_NAME_MAP.get(sceneDeviceType) == null) {
            nameStr = SCENE_SUB_DEVICE_ICON_NAME_MAP.get(-1);
        } else {
            nameStr = SCENE_SUB_DEVICE_ICON_NAME_MAP.get(sceneDeviceType);
        }
        return nameStr;
    }

    /**
     * AI_SPEAKER shares home_icon_coffee, which is also the getHomeDeviceIcon fallback;
     * IR_CONTROLLER and GATEWAY reuse room images.
     */
    public static Map<String,Integer> mHomeDeviceIcon = new HashMap<>();
    static {
        mHomeDeviceIcon.put("COFFEE_MACHINE",R.mipmap.home_icon_coffee);//首页咖啡机
        mHomeDeviceIcon.put("SOCKET",R.mipmap.home_icon_socket);//首页插座
        mHomeDeviceIcon.put("SWITCH",R.mipmap.home_icon_switch);//首页开关
        mHomeDeviceIcon.put("CURTAIN",R.mipmap.home_icon_curtain);//首页窗帘
        mHomeDeviceIcon.put("AI_SPEAKER",R.mipmap.home_icon_coffee);//首页AI音箱
        mHomeDeviceIcon.put("IR_CONTROLLER",R.mipmap.room_icon_recreation_pop_false);//首页红外转发器
        mHomeDeviceIcon.put("GATEWAY",R.mipmap.room_icon_kitchen_pop_false);//首页网关
    }

    public static int getHomeDeviceIcon(String SubdeviceType,String SubdeviceModel) {
        // SubdeviceType must be non-null, since equals is called on it. For SWITCH, the model must
        // also be non-null, because a Java string switch on null throws NullPointerException.
        if(SubdeviceType.equals("SWITCH")){
            String Model = SubdeviceModel;
            switch (Model){
                // "KEX-AASTS1" yields home_icon_switch_one, "KEX-AASTS2" yields
                // home_icon_switch_two, and any other switch model yields home_icon_switch_three;
                // the SWITCH entry in mHomeDeviceIcon is never reached.
                case "KEX-AASTS1":return R.mipmap.home_icon_switch_one;
                case "KEX-AASTS2":return R.mipmap.home_icon_switch_two;
                default:return R.mipmap.home_icon_switch_three;
            }
        }
        // Non-switch types use the map; unknown types fall back to home_icon_coffee.
        return mHomeDeviceIcon.get(SubdeviceType) == null ? R.mipmap.home_icon_coffee : mHomeDeviceIcon.get(SubdeviceType);
    }

}
