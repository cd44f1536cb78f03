/*
 * Maps short string keys to drawable and mipmap resource IDs for scene and remote icons, filled
 * once by static initializer blocks when the class is first used. Three public maps are read
 * directly by callers, while six private scene maps are reached only through the getters. Each
 * getter looks up its map and falls back to a fixed entry when the key is absent. The private
 * scene maps accept either a named key such as "icon_night" or its digit key "3". serverImgCompat
 * turns named keys, and a second set of upper-case scene names that no map holds, into digit keys
 * before a lookup.
 */
package com.fenbenix.kolinsmart.utils.Constant;

import com.fenbenix.kolinsmart.R;

import java.util.HashMap;
import java.util.Map;

public class SceneIconRelate {

    /**
     * Keys "0" to "14" map to drawables whose names end in 2. The field is public and not final,
     * so any class can add, replace or swap the map. Putting "9" before "7" and "8" has no effect,
     * since a HashMap keeps no insertion order.
     */
    public static Map<String, Integer> REMOTE_TYPE_ICONS_GREY = new HashMap<>();
    static {
        REMOTE_TYPE_ICONS_GREY.put("0", R.drawable.remote_icon_diy2);
        REMOTE_TYPE_ICONS_GREY.put("1", R.drawable.remote_icon_air_con2);
        REMOTE_TYPE_ICONS_GREY.put("2", R.drawable.remote_icon_tv2);
        REMOTE_TYPE_ICONS_GREY.put("3", R.drawable.remote_icon_tv_box2);
        REMOTE_TYPE_ICONS_GREY.put("4", R.drawable.remote_icon_dvd2);
        REMOTE_TYPE_ICONS_GREY.put("5", R.drawable.remote_icon_fan2);
        REMOTE_TYPE_ICONS_GREY.put("6", R.drawable.remote_icon_air_cleaner2);
        REMOTE_TYPE_ICONS_GREY.put("9", R.drawable.remote_icon_sound2);
        REMOTE_TYPE_ICONS_GREY.put("7", R.drawable.remote_icon_iptv2);
        REMOTE_TYPE_ICONS_GREY.put("8", R.drawable.remote_icon_projector2);
        REMOTE_TYPE_ICONS_GREY.put("10", R.drawable.remote_icon_water_heater2);
        REMOTE_TYPE_ICONS_GREY.put("11", R.drawable.remote_icon_on_off2);
        REMOTE_TYPE_ICONS_GREY.put("12", R.drawable.remote_icon_light2);
        REMOTE_TYPE_ICONS_GREY.put("13", R.drawable.remote_icon_curtains2);
        REMOTE_TYPE_ICONS_GREY.put("14", R.drawable.remote_icon_camera2);
    }

    /**
     * Holds the same fifteen entries as REMOTE_TYPE_ICONS_GREY plus keys "1000" to "1005"; "1000"
     * and "1001" map to the same drawable, so those two keys show an identical icon.
     */
    public static Map<String, Integer> SCENE_TYPE_ICON_MAP = new HashMap<>();
    static{
        SCENE_TYPE_ICON_MAP.put("0", R.drawable.remote_icon_diy2);
        SCENE_TYPE_ICON_MAP.put("1", R.drawable.remote_icon_air_con2);
        SCENE_TYPE_ICON_MAP.put("2", R.drawable.remote_icon_tv2);
        SCENE_TYPE_ICON_MAP.put("3", R.drawable.remote_icon_tv_box2);
        SCENE_TYPE_ICON_MAP.put("4", R.drawable.remote_icon_dvd2);
        SCENE_TYPE_ICON_MAP.put("5", R.drawable.remote_icon_fan2);
        SCENE_TYPE_ICON_MAP.put("6", R.drawable.remote_icon_air_cleaner2);
        SCENE_TYPE_ICON_MAP.put("9", R.drawable.remote_icon_sound2);
        SCENE_TYPE_ICON_MAP.put("7", R.drawable.remote_icon_iptv2);
        SCENE_TYPE_ICON_MAP.put("8", R.drawable.remote_icon_projector2);
        SCENE_TYPE_ICON_MAP.put("10", R.drawable.remote_icon_water_heater2);
        SCENE_TYPE_ICON_MAP.put("11", R.drawable.remote_icon_on_off2);
        SCENE_TYPE_ICON_MAP.put("12", R.drawable.remote_icon_light2);
        SCENE_TYPE_ICON_MAP.put("13", R.drawable.remote_icon_curtains2);
        SCENE_TYPE_ICON_MAP.put("14", R.drawable.remote_icon_camera2);
        SCENE_TYPE_ICON_MAP.put("1000", R.drawable.equipment_icon_light_normal);//灯
        SCENE_TYPE_ICON_MAP.put("1001", R.drawable.equipment_icon_light_normal);
        SCENE_TYPE_ICON_MAP.put("1002", R.drawable.equipment_icon_socket_normal);//插座
        SCENE_TYPE_ICON_MAP.put("1003", R.drawable.equipment_icon_door_window_sensor_normal);//门磁
        SCENE_TYPE_ICON_MAP.put("1004", R.drawable.equipment_icon_curtains_normal);//窗帘
        SCENE_TYPE_ICON_MAP.put("1005", R.drawable.equipment_icon_infrared_sensor__normal);//人体红外
    }

    /**
     * Same key set as REMOTE_TYPE_ICONS_GREY, but its drawables end in 3, so one key picks the
     * matching icon in either map.
     */
    public static Map<String, Integer> REMOTE_TYPE_ICONS_COLOR = new HashMap<>();
    static {
        REMOTE_TYPE_ICONS_COLOR.put("0", R.drawable.remote_icon_diy3);
        REMOTE_TYPE_ICONS_COLOR.put("1", R.drawable.remote_icon_air_con3);
        REMOTE_TYPE_ICONS_COLOR.put("2", R.drawable.remote_icon_tv3);
        REMOTE_TYPE_ICONS_COLOR.put("3", R.drawable.remote_icon_tv_box3);
        REMOTE_TYPE_ICONS_COLOR.put("4", R.drawable.remote_icon_dvd3);
        REMOTE_TYPE_ICONS_COLOR.put("5", R.drawable.remote_icon_fan3);
        REMOTE_TYPE_ICONS_COLOR.put("6", R.drawable.remote_icon_air_cleaner3);
        REMOTE_TYPE_ICONS_COLOR.put("9", R.drawable.remote_icon_sound3);
        REMOTE_TYPE_ICONS_COLOR.put("7", R.drawable.remote_icon_iptv3);
        REMOTE_TYPE_ICONS_COLOR.put("8", R.drawable.remote_icon_projector3);
        REMOTE_TYPE_ICONS_COLOR.put("10", R.drawable.remote_icon_water_heater3);
        REMOTE_TYPE_ICONS_COLOR.put("11", R.drawable.remote_icon_on_off3);
        REMOTE_TYPE_ICONS_COLOR.put("12", R.drawable.remote_icon_light3);
        REMOTE_TYPE_ICONS_COLOR.put("13", R.drawable.remote_icon_curtains3);
        REMOTE_TYPE_ICONS_COLOR.put("14", R.drawable.remote_icon_camera3);
    }

    //场景编辑 页面的  图标
    private static HashMap<String,Integer> EDIT_ICON_MAP = new HashMap<>();

    /**
     * Holds exactly the same entries as EDIT_ICON_MAP, so getEditSceneIcon and
     * getEditSceneIconSelect return the same ID for every key.
     */
    private static HashMap<String,Integer> EDIT_ICON_MAP_SELECT = new HashMap<>();
    /**
     * Same twelve keys, mapped to the unselected variants; together with EDIT_ICON_MAP_SELECT it
     * gives each scene a two-state icon.
     */
    private static HashMap<String,Integer> EDIT_ICON_MAP_UNSELECT = new HashMap<>();

    //场景页面  的图标
    private static HashMap<String,Integer> SCENE_ICON_MAP = new HashMap<>();
    //首页 场景页面  的图标
    private static HashMap<String,Integer> SCENE_INHOME_ICON_MAP = new HashMap<>();
    //消息页面icons
    private static HashMap<String,Integer> SCENE_ICON_MAP_Msg = new HashMap<>();

    static {
        // This static block must stay below the map declarations above, because it reads those
        // fields and Java rejects reading a static field by simple name before its declaration.
        // Each scene is put twice, under its named key and under its digit key, so a lookup hits
        // both before and after serverImgCompat.
        EDIT_ICON_MAP.put("icon_get_home",R.mipmap.scenes_return_home_selected);
        EDIT_ICON_MAP.put("0",R.mipmap.scenes_return_home_selected);
        EDIT_ICON_MAP.put("icon_leave",R.mipmap.scenes__leave_home_selected);
        EDIT_ICON_MAP.put("1",R.mipmap.scenes__leave_home_selected);
        EDIT_ICON_MAP.put("icon_morning",R.mipmap.scenes_morning_selected);
        EDIT_ICON_MAP.put("2",R.mipmap.scenes_morning_selected);
        EDIT_ICON_MAP.put("icon_night",R.mipmap.scenes_sleep_selected);
        EDIT_ICON_MAP.put("3",R.mipmap.scenes_sleep_selected);
        EDIT_ICON_MAP.put("icon_entertainment",R.mipmap.scenes_entertainment_selected);
        EDIT_ICON_MAP.put("4",R.mipmap.scenes_entertainment_selected);
        EDIT_ICON_MAP.put("icon_currency",R.mipmap.scenes_dinner_selected);
        EDIT_ICON_MAP.put("5",R.mipmap.scenes_dinner_selected);

        EDIT_ICON_MAP_SELECT.put("icon_get_home",R.mipmap.scenes_return_home_selected);
        EDIT_ICON_MAP_SELECT.put("0",R.mipmap.scenes_return_home_selected);
        EDIT_ICON_MAP_SELECT.put("icon_leave",R.mipmap.scenes__leave_home_selected);
        EDIT_ICON_MAP_SELECT.put("1",R.mipmap.scenes__leave_home_selected);
        EDIT_ICON_MAP_SELECT.put("icon_morning",R.mipmap.scenes_morning_selected);
        EDIT_ICON_MAP_SELECT.put("2",R.mipmap.scenes_morning_selected);
        EDIT_ICON_MAP_SELECT.put("icon_night",R.mipmap.scenes_sleep_selected);
        EDIT_ICON_MAP_SELECT.put("3",R.mipmap.scenes_sleep_selected);
        EDIT_ICON_MAP_SELECT.put("icon_entertainment",R.mipmap.scenes_entertainment_selected);
        EDIT_ICON_MAP_SELECT.put("4",R.mipmap.scenes_entertainment_selected);
        EDIT_ICON_MAP_SELECT.put("icon_currency",R.mipmap.scenes_dinner_selected);
        EDIT_ICON_MAP_SELECT.put("5",R.mipmap.scenes_dinner_selected);

        EDIT_ICON_MAP_UNSELECT.put("icon_get_home",R.mipmap.scenes_return_home_unselected);
        EDIT_ICON_MAP_UNSELECT.put("0",R.mipmap.scenes_return_home_unselected);
        EDIT_ICON_MAP_UNSELECT.put("icon_leave",R.mipmap.scenes__leave_home_unselected);
        EDIT_ICON_MAP_UNSELECT.put("1",R.mipmap.scenes__leave_home_unselected);
        EDIT_ICON_MAP_UNSELECT.put("icon_morning",R.mipmap.scenes_morning_unselected);
        EDIT_ICON_MAP_UNSELECT.put("2",R.mipmap.scenes_morning_unselected);
        EDIT_ICON_MAP_UNSELECT.put("icon_night",R.mipmap.scenes_sleep_unselected);
        EDIT_ICON_MAP_UNSELECT.put("3",R.mipmap.scenes_sleep_unselected);
        EDIT_ICON_MAP_UNSELECT.put("icon_entertainment",R.mipmap.scenes_entertainment_unselected);
        EDIT_ICON_MAP_UNSELECT.put("4",R.mipmap.scenes_entertainment_unselected);
        EDIT_ICON_MAP_UNSELECT.put("icon_currency",R.mipmap.scenes_dinner_unselected);
        EDIT_ICON_MAP_UNSELECT.put("5",R.mipmap.scenes_dinner_unselected);


        // Uses the same key scheme; getSceneIcon falls back to this map's "5" entry and
        // getSceneIconForHomeView to its "0" entry.
        SCENE_ICON_MAP.put("icon_get_home",R.mipmap.scenes_returnhome_open);
        SCENE_ICON_MAP.put("0",R.mipmap.scenes_returnhome_open);
        SCENE_ICON_MAP.put("icon_leave",R.mipmap.scenes_leave_home_open);
        SCENE_ICON_MAP.put("1",R.mipmap.scenes_leave_home_open);
        SCENE_ICON_MAP.put("icon_morning",R.mipmap.scenes_morning_open);
        SCENE_ICON_MAP.put("2",R.mipmap.scenes_morning_open);
        SCENE_ICON_MAP.put("icon_night",R.mipmap.scenes_sleep_open);
        SCENE_ICON_MAP.put("3",R.mipmap.scenes_sleep_open);
        SCENE_ICON_MAP.put("icon_entertainment",R.mipmap.scenes_entertainment_open);
        SCENE_ICON_MAP.put("4",R.mipmap.scenes_entertainment_open);
        SCENE_ICON_MAP.put("icon_currency",R.mipmap.scenes_dinner_open);
        SCENE_ICON_MAP.put("5",R.mipmap.scenes_dinner_open);

        // Only this map also has key "6", which is reachable only by passing "6" directly, since
        // serverImgCompat never yields it.
        SCENE_INHOME_ICON_MAP.put("icon_get_home",R.mipmap.home_icon_return_home_mode);
        SCENE_INHOME_ICON_MAP.put("0",R.mipmap.home_icon_return_home_mode);
        SCENE_INHOME_ICON_MAP.put("icon_leave",R.mipmap.home_icon_leave_home_mode);
        SCENE_INHOME_ICON_MAP.put("1",R.mipmap.home_icon_leave_home_mode);
        SCENE_INHOME_ICON_MAP.put("icon_morning",R.mipmap.home_icon_morning);
        SCENE_INHOME_ICON_MAP.put("2",R.mipmap.home_icon_morning);
        SCENE_INHOME_ICON_MAP.put("icon_night",R.mipmap.home_icon_sleep_mode);
        SCENE_INHOME_ICON_MAP.put("3",R.mipmap.home_icon_sleep_mode);
        SCENE_INHOME_ICON_MAP.put("icon_entertainment",R.mipmap.home_icon_entertainment);
        SCENE_INHOME_ICON_MAP.put("4",R.mipmap.home_icon_entertainment);
        SCENE_INHOME_ICON_MAP.put("icon_currency",R.mipmap.home_icon_dinner_mode);
        SCENE_INHOME_ICON_MAP.put("5",R.mipmap.home_icon_dinner_mode);
        SCENE_INHOME_ICON_MAP.put("6",R.mipmap.home_icon_more);

        // Read only by getMsgSceneIcon.
        SCENE_ICON_MAP_Msg.put("icon_get_home",R.mipmap.message_icon_return_home);
        SCENE_ICON_MAP_Msg.put("0",R.mipmap.message_icon_return_home);
        SCENE_ICON_MAP_Msg.put("icon_leave",R.mipmap.message_icon_leave_home);
        SCENE_ICON_MAP_Msg.put("1",R.mipmap.message_icon_leave_home);
        SCENE_ICON_MAP_Msg.put("icon_morning",R.mipmap.message_icon_morning);
        SCENE_ICON_MAP_Msg.put("2",R.mipmap.message_icon_morning);
        SCENE_ICON_MAP_Msg.put("icon_night",R.mipmap.messages_icon_sleep);
        SCENE_ICON_MAP_Msg.put("3",R.mipmap.messages_icon_sleep);
        SCENE_ICON_MAP_Msg.put("icon_entertainment",R.mipmap.message_icon_entertainment);
        SCENE_ICON_MAP_Msg.put("4",R.mipmap.message_icon_entertainment);
        SCENE_ICON_MAP_Msg.put("icon_currency",R.mipmap.message_icon_dinner);
        SCENE_ICON_MAP_Msg.put("5",R.mipmap.message_icon_dinner);
    }

    /**
     * Returns the ID stored for iconID, or the "5" entry when the key is absent or iconID is null,
     * since get(null) finds no null key here. Unboxing the fallback cannot fail, because the
     * static block always stores "5" and no shown code removes it. Example:
     * getSceneIcon("SCENE_SLEEP") misses and returns the "5" icon, while
     * getSceneIcon(serverImgCompat("SCENE_SLEEP")) looks up "3" and returns scenes_sleep_open.
     */
    public static int getSceneIcon(String iconID) {
        Integer icon = SCENE_ICON_MAP.get(iconID);
        if(icon == null) {
            return SCENE_ICON_MAP.get("5");
        }
        return icon;
    }
    /**
     * Same lookup and fallback as getSceneIcon but on the message map, so an unknown key gives the
     * "5" message icon.
     */
    public static int getMsgSceneIcon(String iconID) {
        Integer icon = SCENE_ICON_MAP_Msg.get(iconID);
        if(icon == null) {
            return SCENE_ICON_MAP_Msg.get("5");
        }
        return icon;
    }

    /**
     * Reads SCENE_ICON_MAP, the same map as getSceneIcon, and differs only in falling back to key
     * "0" instead of "5"; the home map is read by getHomeSceneIcon.
     */
    public static int getSceneIconForHomeView(String iconID) {
        Integer icon = SCENE_ICON_MAP.get(iconID);
        if(icon == null) {
            return SCENE_ICON_MAP.get("0");
        }
        return icon;
    }


    /**
     * Looks up EDIT_ICON_MAP and falls back to "5". Because that map equals EDIT_ICON_MAP_SELECT,
     * its results match getEditSceneIconSelect.
     */
    public static int getEditSceneIcon(String iconID) {
        Integer icon = EDIT_ICON_MAP.get(iconID);
        if(icon == null) {
            return EDIT_ICON_MAP.get("5");
        }
        return icon;
    }

    public static int getEditSceneIconSelect(String iconID) {
        Integer icon = EDIT_ICON_MAP_SELECT.get(iconID);
        if(icon == null) {
            return EDIT_ICON_MAP_SELECT.get("5");
        }
        return icon;
    }

    /**
     * Falls back to the unselected "5" icon, so an unknown key still renders in the unselected
     * state.
     */
    public static int getEditSceneIconUnselect(String iconID) {
        Integer icon = EDIT_ICON_MAP_UNSELECT.get(iconID);
        if(icon == null) {
            return EDIT_ICON_MAP_UNSELECT.get("5");
        }
        return icon;
    }

    /**
     * Converts a named key to its digit key, e.g. "icon_night" becomes "3" (and so does the Kolin
     * scene key "SCENE_SLEEP"). Digit keys and
     * unlisted names are returned unchanged. A null argument throws NullPointerException, because
     * a switch on a String calls hashCode on it.
     */
    public static String serverImgCompat(String imgKey){
        // Case labels match exactly and are case-sensitive, so "scene_sleep" or " icon_night"
        // comes back unchanged. Only the local parameter is reassigned, so the caller's string is
        // never altered.
        switch (imgKey){
            // Each pair of labels shares one body by falling through, and each break stops the
            // next assignment from running.
            case "icon_get_home":
            case "SCENE_BACK_HOME":
                imgKey="0";
                break;
            case "icon_leave":
            case "SCENE_LEAVING_HOME":
                imgKey="1";
                break;
            case "icon_morning":
            case "SCENE_WAKE_UP":
                imgKey="2";
                break;
            case "icon_night":
            case "SCENE_SLEEP":
                imgKey="3";
                break;
            case "icon_entertainment":
            case "SCENE_ENTERTAINMENT":
                imgKey="4";
                break;
            case "icon_currency":
            case "SCENE_DINING":
                imgKey="5";
                break;
        }
        return imgKey;
    }

    /**
     * Looks up SCENE_INHOME_ICON_MAP and falls back to its "5" entry. Key "6" is a valid hit here
     * but misses in every other scene map.
     */
    public static int getHomeSceneIcon(String iconID) {
        Integer icon = SCENE_INHOME_ICON_MAP.get(iconID);
        if(icon == null) {
            return SCENE_INHOME_ICON_MAP.get("5");
        }
        return icon;
    }


}
