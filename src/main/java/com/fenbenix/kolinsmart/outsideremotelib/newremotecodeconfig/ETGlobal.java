/*
 * Lists the icons a DIY remote button can use; a button stores its position in this array.
 */
package com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig;

import com.fenbenix.kolinsmart.R;

/**
 * 自定义（DIY）遥控器按键可选的图标。按键保存的是这里的下标，所以顺序不能改，只能在末尾追加。
 */
public class ETGlobal {
    /**
     * A button keeps an index into this array, not the resource id, so moving or removing an entry
     * changes the icon of buttons already saved; new icons go at the end.
     */
    public static int[] mAddButtonImages = {
            R.drawable.remote_icon_on_off2,
            R.drawable.remote_icon_gale,
            R.drawable.remote_icon_wind_down,
            R.drawable.remote_icon_wind_updown,
            R.drawable.remote_icon_mute_mode_gray,
            R.drawable.remote_icon_nigt_mode_gray,
            R.drawable.remote_icon_light2,
            R.drawable.remote_icon_sound2,
    };
}
