/*
 * Stand-in for cn.jpush.android.service.JCommonService (JPush SDK), which no registry serves: the
 * service the app subclasses so the SDK can run in the app's process. Nothing runs in it here.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
