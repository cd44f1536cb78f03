/*
 * Receives JPush SDK callbacks for tag, check-tag, alias and mobile-number operations; each passes
 * the result to the TagAliasOperatorHelper singleton, then to the superclass, then logs it.
 * Private helpers parse pushed JSON text into a JpushMessageBean and route it by type. Type 0
 * raises a system notification, sets an unread flag in ETSave and posts on EventBus tag
 * jpush_msg_security_record, while type 1 is posted on tag jpush_msg. The helpers read the context
 * and nm fields, so these must be assigned before they run.
 */
package com.fenbenix.kolinsmart.brocast;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.JpushMessageBean;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.StringUtils;
import com.google.gson.Gson;
import com.superlog.SLog;

import org.simple.eventbus.EventBus;

public class KJpushReceiver extends JPushMessageReceiver {
    private static final String TAG = KJpushReceiver.class.getSimpleName();
    Context context;

    private NotificationManager nm;




    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context,jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
        // The digit appended to TAG shows which of the four callbacks logged, here 1 for tag
        // operations.
        Log.e(TAG+"1",jPushMessage.toString());
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult( context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
        Log.e(TAG+"2",jPushMessage.toString());

    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e(TAG+"3",jPushMessage.toString());

    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context,jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
        Log.e(TAG+"4",jPushMessage.toString());

    }

    private void receivingNotification(Context context, Bundle bundle) {
        SLog.d(" title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
        // Notification broadcasts carry their text in EXTRA_ALERT. When it is absent, the custom
        // message payload in EXTRA_MESSAGE is used, so both kinds reach handMsg.
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        if (message == null) {
            message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        }

        SLog.d("message : " + message);
        if (message != null) {
            handMsg(message);
        }


        SLog.d("extras : " + bundle.getString(JPushInterface.EXTRA_EXTRA));

    }


    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Builds one line per key; for example, key k holding "x" gives "\nkey:k, value:x".
        // Bundle.getString returns null for non-String values, so those print as null.
        for (String key : bundle.keySet()) {
            sb.append(
                    "\nkey:" + key + ", value:" + bundle.getString(key));
        }
        return sb.toString();
    }

    //处理收到的消息
    private void handMsg(String message) {

        try {
            if (!StringUtils.isEmpty(message)) {
                Gson gson = new Gson();
                // Malformed JSON throws a Gson exception, which the catch below swallows after
                // printing the trace, so a bad push is dropped.
                JpushMessageBean messageBean = gson.fromJson(message, JpushMessageBean.class);

                if (messageBean != null) {
                    // Only types 0 and 1 are handled; any other value is ignored.
                    if (messageBean.getType()==0 ){//表示是安防消息
                        notifySecurity(messageBean.getMsg());
                        // Persisted so the unread state is kept even if no EventBus subscriber is
                        // registered when the push arrives.
                        ETSave.getInstance(context).putBoolean("jpush_security_record_un_read",true);
                        EventBus.getDefault().post(messageBean,"jpush_msg_security_record");
                    }else if(messageBean.getType()==1){//表示是普通消息
                            EventBus.getDefault().post(messageBean,"jpush_msg");
                    }
                }
                }
        }catch (Exception e){
            e.printStackTrace();

        }




    }

    /**
     * 安防通知
     *
     * @param msg 消息
     */
    private void notifySecurity(String msg) {
        // On Android 8 and later this is posted to channel kolin and is shown only if that channel
        // exists.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context,"kolin")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(msg);
        // The fixed id 0 makes each new security alert replace the previous one instead of
        // stacking.
        nm.notify(0,mBuilder.build());
    }

}
