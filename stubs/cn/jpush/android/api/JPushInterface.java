/*
 * Stand-in for cn.jpush.android.api.JPushInterface (JPush / Jiguang push SDK), which no registry
 * serves. There is no push server here: the registration id is made once per install and kept in
 * SharedPreferences, and deliver(...) is the one way to send a push on this machine. It broadcasts
 * the custom-message Intent that the real SDK hands to the app's receivers, with the same actions
 * and extra keys.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    private static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * The id this install is known by. Made on first call (20 hex digits) and kept, so it stays the
     * same for the life of the install.
     */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            byte[] bytes = new byte[10];
            RANDOM.nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            id = sb.toString();
            sp.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    /**
     * Sends a custom message to this app, as the push server would: action
     * ACTION_MESSAGE_RECEIVED, category = package name, limited to this package. message is the
     * body (EXTRA_MESSAGE; the app parses it as JSON such as {"type":0,"msg":"..."}), extrasJson
     * goes to EXTRA_EXTRA and title to the message title.
     */
    public static void deliver(Context context, String title, String message, String extrasJson) {
        String msgId = Long.toString(System.currentTimeMillis()) + Integer.toString(RANDOM.nextInt(1000));
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        intent.putExtra(EXTRA_MSG_ID, msgId);
        context.sendBroadcast(intent);
    }
}
