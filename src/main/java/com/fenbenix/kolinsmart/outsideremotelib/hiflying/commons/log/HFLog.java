/*
 * Static logging wrapper over android.util.Log that puts LOG_PRE in front of every tag. Each
 * priority has two overloads. The Object-tag form takes the simple class name as the tag, turns a
 * null message into an empty string, and returns early when the static level is above that
 * priority. The String-tag form forwards directly, with neither the level check nor the null
 * replacement. Both fields are public mutable statics, so changing them affects every later call.
 */
package com.fenbenix.kolinsmart.outsideremotelib.hiflying.commons.log;

import android.util.Log;

public class HFLog {

    public static String LOG_PRE = "";
    /**
     * With the default VERBOSE, every Object-tag call logs; setting it to Log.WARN, for example,
     * drops v, d and i Object-tag calls while w and e still log.
     */
    public static int level = Log.VERBOSE;

    public static void v(Object objTag, String msg) {
        if (level > Log.VERBOSE) {
            return;
        }
        if (msg == null) {
            msg = "";
        }
        // Passing a Class such as HFLog.class gives the tag LOG_PRE + "HFLog"; passing any other
        // object uses its runtime class name, and a null objTag throws NullPointerException at
        // getClass.
        if(objTag instanceof Class) {
            Log.v(LOG_PRE + ((Class) objTag).getSimpleName(), msg);
        }else{
            Log.v(LOG_PRE + objTag.getClass().getSimpleName(), msg);
        }
    }

    /**
     * Unlike the Object-tag overload, this form ignores level and passes a null msg straight to
     * Log.
     */
    public static void v(String tag, String msg) {
        Log.v(LOG_PRE + tag, msg);
    }

    public static void d(Object objTag, String msg) {
        if (level > Log.DEBUG) {
            return;
        }
        if (msg == null) {
            msg = "";
        }
        if(objTag instanceof Class) {
            Log.d(LOG_PRE + ((Class) objTag).getSimpleName(), msg);
        }else{
            Log.d(LOG_PRE + objTag.getClass().getSimpleName(), msg);
        }
    }

    public static void d(String tag, String msg) {
        Log.d(LOG_PRE + tag, msg);
    }

    public static void i(Object objTag, String msg) {
        if (level > Log.INFO) {
            return;
        }
        if (msg == null) {
            msg = "";
        }
        if(objTag instanceof Class) {
            Log.i(LOG_PRE + ((Class) objTag).getSimpleName(), msg);
        }else{
            Log.i(LOG_PRE + objTag.getClass().getSimpleName(), msg);
        }
    }

    public static void i(String tag, String msg) {
        Log.i(LOG_PRE + tag, msg);
    }

    public static void w(Object objTag, String msg) {
        if (level > Log.WARN) {
            return;
        }
        if (msg == null) {
            msg = "";
        }
        if(objTag instanceof Class){
        Log.w(LOG_PRE + ((Class) objTag).getSimpleName(), msg);
        }else{
            Log.w(LOG_PRE + objTag.getClass().getSimpleName(), msg);
        }
    }

    public static void w(String tag, String msg) {
        Log.w(LOG_PRE + tag, msg);
    }

    public static void e(Object objTag, String msg) {
        if (level > Log.ERROR) {
            return;
        }
        if (msg == null) {
            msg = "";
        }
        if(objTag instanceof  Class){
        Log.e(LOG_PRE + ((Class) objTag).getSimpleName(), msg);
        }else{
            Log.e(LOG_PRE + objTag.getClass().getSimpleName(), msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(LOG_PRE + tag, msg);
    }
}
