/*
 * Turns numeric server error codes into user-facing messages from the app's string resources,
 * building the table on the first lookup. Codes mapped to an empty string and codes not in the
 * table both give an empty result.
 */
package com.fenbenix.kolinsmart.app;

import com.fenbenix.kolinsmart.R;

import java.util.HashMap;

public class NetErrorCode {

    /**
     * Most negative codes share the generic retry message. A few positive codes carry their own
     * messages.
     */
    private static HashMap<Integer, String> map = new HashMap<>();
    /**
     * This is set only after every entry has been added, so an exception while filling the map
     * makes the next call run init again.
     */
    private static boolean isInit = false;

    /**
     * This needs AppContext to return a valid context. The strings are read once and cached, so
     * they keep the language that was active on the first call.
     */
    private static void init() {
        map.put(-1, AppContext.getContext().getResources().getString(R.string.request_exception_please_retry));
        map.put(-1000, AppContext.getContext().getResources().getString(R.string.request_exception_please_retry));
        map.put(-2001, AppContext.getContext().getResources().getString(R.string.request_exception_please_retry));
        map.put(-2002, AppContext.getContext().getResources().getString(R.string.request_exception_please_retry));
        // An empty-string entry gives the same result as an unknown code.
        map.put(-2003, "");
        map.put(-2004, AppContext.getContext().getResources().getString(R.string.request_exception_please_retry));
        map.put(-2005, AppContext.getContext().getResources().getString(R.string.request_exception_please_retry));
        map.put(-2006, AppContext.getContext().getResources().getString(R.string.request_exception_please_retry));
        map.put(-2007, "");
        map.put(-2008, "");
        map.put(-2009, AppContext.getContext().getResources().getString(R.string.request_exception_please_retry));
        map.put(-2010, AppContext.getContext().getResources().getString(R.string.request_exception_please_retry));
        map.put(-2011, "");
        map.put(-2012, AppContext.getContext().getResources().getString(R.string.devices_unregister_or_exception));
        map.put(-2013, AppContext.getContext().getResources().getString(R.string.no_click_code_long_click_to_learn));

        map.put(-3001, "");
        map.put(-3002, AppContext.getContext().getResources().getString(R.string.request_exception_please_retry));
        map.put(-3003, AppContext.getContext().getResources().getString(R.string.device_offline));
        map.put(-3004, AppContext.getContext().getResources().getString(R.string.cmd_inexistence));
        map.put(-3005, AppContext.getContext().getResources().getString(R.string.nonsupport_current_operation));
        map.put(-3006, AppContext.getContext().getResources().getString(R.string.un_find_remote));
        map.put(-3007, AppContext.getContext().getResources().getString(R.string.current_session_invalidation));
        map.put(-3008, "");
        map.put(-3009, "");
        map.put(3001, AppContext.getContext().getResources().getString(R.string.more_one_room));
        map.put(3002, AppContext.getContext().getResources().getString(R.string.more_than_one_remote));
        map.put(3003, "");

        map.put(-3101, AppContext.getContext().getResources().getString(R.string.room_name_repetition));
        map.put(-3102, AppContext.getContext().getResources().getString(R.string.room_name_null));
        map.put(-3103, AppContext.getContext().getResources().getString(R.string.change_room_name_fail));
        map.put(-3104, AppContext.getContext().getResources().getString(R.string.get_room_info_fail));
        map.put(-3105, AppContext.getContext().getResources().getString(R.string.delete_room_fail));

        map.put(-3201, "");
        isInit = true;
    }

    public static String getErrorMsg(int errorCode){
        if (!isInit){
            init();
        }

        // This never returns null. For example, -3003 returns the device_offline text, and an
        // unlisted code such as 42 returns "".
        return map.get(errorCode) == null ? "" : map.get(errorCode);
    }
}
