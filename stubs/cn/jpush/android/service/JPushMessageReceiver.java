/*
 * Stand-in for cn.jpush.android.service.JPushMessageReceiver (JPush SDK), which no registry
 * serves. The SDK reports tag / alias / mobile-number operation results to it with the action
 * "cn.jpush.android.intent.RECEIVE_MESSAGE"; onReceive turns such an Intent into a JPushMessage and
 * calls the matching on*OperatorResult. The defaults do nothing.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** Which operation the result is for: "tag", "check_tag", "alias" or "mobile_number". */
    private static final String EXTRA_OPERATION = "operation";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        JPushMessage message = new JPushMessage(intent.getIntExtra("sequence", 0),
                intent.getIntExtra("code", 0), intent.getStringExtra("alias"),
                intent.getStringArrayExtra("tags"), intent.getStringExtra("mobile_number"));
        String operation = intent.getStringExtra(EXTRA_OPERATION);
        if ("tag".equals(operation)) {
            onTagOperatorResult(context, message);
        } else if ("check_tag".equals(operation)) {
            onCheckTagOperatorResult(context, message);
        } else if ("alias".equals(operation)) {
            onAliasOperatorResult(context, message);
        } else if ("mobile_number".equals(operation)) {
            onMobileNumberOperatorResult(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
