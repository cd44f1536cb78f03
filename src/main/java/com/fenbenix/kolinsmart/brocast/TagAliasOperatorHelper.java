/*
 * Process-wide singleton whose four callbacks only log the JPush result of tag, tag-check, alias
 * and mobile-number operations at info level.
 */
package com.fenbenix.kolinsmart.brocast;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * 记录极光推送 标签 / 别名 / 手机号 操作的结果
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    /**
     * synchronized, so callers racing on the first call still share one instance, which is created
     * lazily.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // Only writes the message's string form to the log; no state changes.
        Log.i(TAG, "tag operator result: " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "check tag operator result: " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "alias operator result: " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "mobile number operator result: " + jPushMessage);
    }
}
