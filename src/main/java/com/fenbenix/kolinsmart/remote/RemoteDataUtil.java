/*
 * Looks up remote names and icon resource ids in shared constant maps. It returns "" or 0 when a
 * type has no entry, so callers never receive null.
 */
package com.fenbenix.kolinsmart.remote;

import com.fenbenix.kolinsmart.utils.Constant.IconGlobal;
import com.fenbenix.kolinsmart.utils.Constant.SceneIconRelate;

public class RemoteDataUtil {

    public static String getRemoteNameByType(int type) {
        String res = IconGlobal.SCENE_DEVICE_TYPE.get(type);
        if (res == null) {
            res = "";
        }

        return res;
    }

    public static int getRemoteIconGreyByType(String type) {
        Integer res = SceneIconRelate.REMOTE_TYPE_ICONS_GREY.get(type);
        // Substituting 0 is needed because returning a null Integer as int would throw
        // NullPointerException on unboxing.
        if (res == null) {
            res = 0;
        }
        return res;
    }

    public static int getRemoteIconColorByType(String type) {
        Integer res = SceneIconRelate.REMOTE_TYPE_ICONS_COLOR.get(type);
        if (res == null) {
            res = 0;
        }
        return res;
    }

    public static int getRemoteIconByType(int type) {
        // The int type becomes a string key, so type 3 looks up "3".
        Integer res = SceneIconRelate.SCENE_TYPE_ICON_MAP.get("" + type);
        if (res == null) {
            res = 0;
        }
        return res;
    }

}
