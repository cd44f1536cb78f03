/*
 * Handles JPush broadcasts as a plain BroadcastReceiver, dispatching on the intent action. Custom
 * messages and received notifications both go through receivingNotification, which pulls out the
 * text and passes it to handMsg; registration and notification-opened events are only logged.
 * handMsg parses the text into a JpushMessageBean. For type 0 it shows a notification, sets an
 * unread flag in ETSave and posts on EventBus tag jpush_msg_security_record; for type 1 it posts
 * on tag jpush_msg.
 */
package com.fenbenix.kolinsmart.brocast;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.JpushMessageBean;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.StringUtils;
import com.google.gson.Gson;
import com.superlog.SLog;

import org.simple.eventbus.EventBus;

public class MyJpushReceiver extends BroadcastReceiver {
    private static final String TAG = MyJpushReceiver.class.getSimpleName();
    Context context;

    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Saved in a field because handMsg and notifySecurity take no context parameter and read
        // it from here.
        this.context=context;
        // Fetched only while the field is still null; notifySecurity needs it to post the alert.
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        SLog.d("onReceive - " + intent.getAction() + ", extras: " + bundle.toString());


        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            SLog.d("JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            SLog.d("接受到推送下来的自定义消息");
            receivingNotification(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

            SLog.d("接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            SLog.d("用户点击打开了通知");

        } else {
            SLog.d("Unhandled intent - " + intent.getAction());
        }
    }

    private void receivingNotification(Context context, Bundle bundle) {
        SLog.d(" title : " + bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        // Same fallback: the notification alert text first, otherwise the custom message content.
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
        // Bundle.getString yields null for non-String values, so such entries print as value:null.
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
                // Parse failures throw and are caught below, so a malformed payload only leaves a
                // stack trace.
                JpushMessageBean messageBean = gson.fromJson(message, JpushMessageBean.class);

                if (messageBean != null) {
                    // Types other than 0 and 1 are ignored.
                    if (messageBean.getType()==0 ){//表示是安防消息
                        notifySecurity(messageBean.getMsg());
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
        // On Android 8 and later, channel id kolin must exist for this alert to appear.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context,"kolin")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(msg);
        // Reusing id 0 replaces any earlier security notification rather than adding another.
        nm.notify(0,mBuilder.build());
    }
}
