/*
 * Application that publishes itself as a static Context, builds the framework's AppComponent, then
 * prepares preferences, sounds and the notification channel used for pushes.
 */
package com.fenbenix.kolinsmart.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.utils.SPUtils;
import com.fenbenix.kolinsmart.utils.SoundPlayUtils;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;

/**
 * 应用的 Application：保存全局 Context，创建 MVP 框架的 AppComponent。
 */
public class AppContext extends Application implements App {
    private static Context context;
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because getContext returns null until onCreate reaches this line.
        setContext(this);
        // Built once per process; each screen's component takes it as a dependency through
        // getAppComponent.
        mAppComponent = DaggerAppComponent.builder().application(this).build();
        // SPUtils 的读写前必须初始化；ToastUtill.shake 播放的提示音需要先加载
        SPUtils.initShardPreferences(this);
        SoundPlayUtils.init(this);
        // 安防推送的通知（MyJpushReceiver）走渠道 "kolin"；Android 8 起没有渠道的通知不显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("kolin", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContext.context = context;
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        // Null if read before onCreate has run.
        return mAppComponent;
    }
}
