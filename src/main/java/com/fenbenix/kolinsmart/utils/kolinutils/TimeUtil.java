/*
 * Converts between epoch milliseconds and date strings, and renders second counts either as
 * clock-style text or as localized hour and minute text. All methods are static and share no
 * state. Each call builds its own SimpleDateFormat, which uses the device's default time zone and
 * locale.
 */
package com.fenbenix.kolinsmart.utils.kolinutils;

import android.content.Context;

import com.fenbenix.kolinsmart.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间格式转换
 */
public class TimeUtil {
    /**
     * 时间截转成format格式的时间
     *
     * @param time 时间截
     * @return
     */
    public static String stampToTime(String time) {
        Date date = new Date();
        // The text is parsed as milliseconds since the epoch and shown as a date only, so the time
        // of day is dropped. Text that is not a number makes Long.parseLong throw
        // NumberFormatException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        date = new Date(Long.parseLong(time));
        String timeData = sdf.format(date);
        return timeData;
    }

    public static long timeToStamp(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // The text must match "yyyy-MM-dd HH:mm:ss", for example "2020-01-02 03:04:05". If
            // parsing fails, the method logs the error and returns 0, so callers cannot tell a
            // failure from the epoch itself.
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
        return date.getTime();
    }

    /**
     * 秒转时间
     *
     * @param time
     * @return
     */
    public static String getTimeSecond(int time) {
        // Values under one minute become "00:ss", for example 7 gives "00:07" and 42 gives
        // "00:42".
        if (time < 10) {
            return "00:0" + time;
        }
        if (time < 60) {
            return "00:" + time;
        }
        // Under an hour the result is "mm:ss", for example 75 gives minute 1 and second 15, which
        // is "01:15".
        if (time < 3600) {
            int minute = time / 60;
            int second = time - minute * 60;
            if (minute < 10) {
                if (second < 10) {
                    return "0" + minute + ":0" + second;
                }
                return "0" + minute + ":" + second;
            } else {
                if (second < 10) {
                    return minute + ":0" + second;
                }
                return minute + ":" + second;
            }
        } else {
            // From 3600 upward the result is "hh:mm:ss", for example 3725 gives hour 1, minute 2
            // and second 5, which is "01:02:05". Hours are not capped, so 36000 gives "10:00:00".
            int hour = time / 3600;
            int minute = (time - (hour * 3600)) / 60;
            int second = time - (hour * 3600) - minute * 60;
            if (hour < 10) {
                if (minute < 10) {
                    if (second < 10) {
                        return "0" + hour + ":0" + minute + ":0" + second;
                    }
                    return "0" + hour + ":0" + minute + ":" + second;
                } else {
                    if (second < 10) {
                        return "0" + hour + ":" + minute + ":0" + second;
                    }
                    return "0" + hour + ":" + minute + ":" + second;
                }
            } else {
                if (minute < 10) {
                    if (second < 10) {
                        return hour + ":0" + minute + ":0" + second;
                    }
                    return hour + ":0" + minute + ":" + second;
                } else {
                    if (second < 10) {
                        return hour + ":" + minute + ":0" + second;
                    }
                    return hour + ":" + minute + ":" + second;
                }
            }
        }
    }


    /**
     * 秒转时间(不要秒)
     *
     * @param time
     * @return
     */
    public static String getTimeSecondNoZero(Context context, int time) {
        // Adding a minute before dividing makes any time under a minute show as 1 minute, for
        // example 0 gives 60, which is 1 minute, and 3539 gives 3599, which is 59 minutes.
        time += 60;
        if (time < 3600) {
            int minute = time / 60;
            return minute + context.getResources().getString(R.string.minute);
        } else {
            // Hours, then the minutes inside the hour. 3600 becomes 3660 and gives 1 h 1 min.
            int hour = time / 3600;
            time = time - (hour * 3600);
            int minute = time / 60;
            return hour + context.getResources().getString(R.string.hour) + minute + context.getResources().getString(R.string.minute);
        }
    }
}
