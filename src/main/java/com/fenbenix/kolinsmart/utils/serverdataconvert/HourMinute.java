/*
 * Shortens time strings to hours and minutes for display, and reports whether such a string is
 * empty according to StringUtils.
 */
package com.fenbenix.kolinsmart.utils.serverdataconvert;

import com.fenbenix.kolinsmart.utils.StringUtils;

public class HourMinute {
    public static String convert(String hourmunite) {
        // An eight-character value such as "08:30:00" is cut to its first five characters,
        // "08:30". The null check comes before the call to length.
        if (hourmunite != null && hourmunite.length() == 8) {
            hourmunite = hourmunite.substring(0, 5);
        }
        if (StringUtils.isEmpty(hourmunite))
            return "--:--";
        return hourmunite;
    }

    public static boolean isEmptyHourMinute(String hourmunite) {
        if (StringUtils.isEmpty(hourmunite))
            return true;
        else
            return false;
    }
}
