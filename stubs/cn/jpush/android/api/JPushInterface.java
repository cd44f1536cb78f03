/*
 * Stand-in for cn.jpush.android.api.JPushInterface (JPush / Jiguang push SDK), which no registry
 * serves. There is no push server here: init(...) registers the install (a registration id made
 * once and kept in SharedPreferences), setAlias(...) reports its result to the app's
 * JPushMessageReceiver, and deliver(...) is the one way to send a push on this machine. It
 * broadcasts the Intents that the real SDK hands to the app's receivers, with the same actions and
 * extra keys, and reaches only an install that has registered.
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

    private static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    private static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    private static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Registers the install with the push service, once; the app's receivers hear of it. */
    public static synchronized void init(Context context) {
        if (!getRegistrationID(context).isEmpty()) {
            return;
        }
        byte[] bytes = new byte[10];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        prefs(context).edit().putString(KEY_REGISTRATION_ID, sb.toString()).apply();
        context.sendBroadcast(toApp(context, new Intent(ACTION_REGISTRATION_ID)).putExtra(EXTRA_REGISTRATION_ID, sb.toString()));
    }

    /** The id this install is known by (20 hex digits), or "" until init registered it. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    /**
     * Sets the alias a server pushes this install by. The result (code 0, or 1 before init) goes to
     * the app's JPushMessageReceiver as the "alias" operation with the same sequence.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        context.sendBroadcast(toApp(context, new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE"))
                .putExtra("operation", "alias").putExtra("sequence", sequence).putExtra("alias", alias)
                .putExtra("code", getRegistrationID(context).isEmpty() ? 1 : 0));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Intent toApp(Context context, Intent intent) {
        return intent.setPackage(context.getPackageName()).addCategory(context.getPackageName());
    }

    /**
     * Sends a custom message to this app, as the push server would: action
     * ACTION_MESSAGE_RECEIVED, category = package name, limited to this package. message is the
     * body (EXTRA_MESSAGE; the app parses it as JSON such as {"type":0,"msg":"..."}), extrasJson
     * goes to EXTRA_EXTRA and title to the message title. An install that has not registered
     * (init) gets nothing.
     */
    public static void deliver(Context context, String title, String message, String extrasJson) {
        if (getRegistrationID(context).isEmpty()) {
            return;
        }
        String msgId = Long.toString(System.currentTimeMillis()) + Integer.toString(RANDOM.nextInt(1000));
        Intent intent = toApp(context, new Intent(ACTION_MESSAGE_RECEIVED));
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        intent.putExtra(EXTRA_MSG_ID, msgId);
        context.sendBroadcast(intent);
    }
}
