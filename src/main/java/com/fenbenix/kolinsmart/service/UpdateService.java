/*
 * Downloads an update APK in a started service, shows progress in a notification and hands the
 * file to the package installer. onStartCommand reads download_url and prepares the target file
 * through FileUtil. It then builds the ongoing notification before starting the download thread,
 * because the download loop redraws that notification through the fields that createNotification
 * sets. The thread streams the response into FileUtil.updateFile and posts DOWN_OK or DOWN_ERROR
 * to the main-thread handler, which swaps in a tappable result notification under the same id and
 * stops the service.
 */
package com.fenbenix.kolinsmart.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.RemoteViews;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.mvp.ui.activity.LoginActivity;
import com.fenbenix.kolinsmart.utils.FileUtil;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.simple.eventbus.EventBus;

public class UpdateService extends Service {
    private static final String TAG = "UpdateService";
    private final static int DOWN_ERROR = 0;
    private final static int DOWN_OK = 1;
    private final static int TIMEOUT = 10000;// 超时
    /**
     * Progress is redrawn in steps of this many percentage points, not on every buffer read.
     */
    private final static int down_step_custom = 2;//每下载%2更新一次状态栏
    private NotificationManager notificationManager;//状态栏通知
    private Notification notification;//通知
    private Notification.Builder builder;
    private PendingIntent pendingIntent;//更新UI的PendingIntent
    private String app_name = "";
    private String download_url = "";
    public static final String Install_Apk = "Install_Apk";

    private DownLoadThread dlt;//下载Thread

    private RemoteViews contentView;//状态栏更新view


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return 0;
        }
        download_url = intent.getStringExtra("download_url");

        app_name = "kolin";
        // FileUtil reports the outcome through the static isCreateFileSucess flag read next, not
        // through a return value.
        FileUtil.createFile(app_name);
        if (FileUtil.isCreateFileSucess) {
            Log.e(TAG, "创建文件成功");
            // Order matters: createNotification sets notificationManager, notification and
            // contentView, which the download thread uses on its first read.
            createNotification();//创建状态栏通知
            createThread();//创建线程下载新版本
        } else {
            Log.e(TAG, "创建文件失败");
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            //参数1 上下文, 参数2 在AndroidManifest中的android:authorities值, 参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(UpdateService.this, "com.fenbenix.kolinsmart.fileProvider", FileUtil.updateFile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 从Service启动Activity需要新任务标志
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(FileUtil.updateFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // This runs on the download thread; FLAG_ACTIVITY_NEW_TASK in both branches lets an
        // activity start from a Service context.
        startActivity(intent);
    }

    private class DownLoadThread extends Thread {
        @Override
        public void run() {
            Message message = new Message();
            try {
                // Blocks this worker thread for the whole download; the returned value is the
                // number of bytes written.
                double downloadSize = downloadUpdateFile(download_url, FileUtil.updateFile.toString());
                if (downloadSize > 0) {
                    //下载成功
                    message.what = DOWN_OK;
                    // The handler posts the success notification on the main thread, while
                    // installApk opens the installer straight away from here.
                    handler.sendMessage(message);
                    installApk();
                }
            } catch (Exception e) {
                e.printStackTrace();
                //下载失败
                dlt = null;
                message.what = DOWN_ERROR;
                handler.sendMessage(message);
                Log.e(TAG, "下载异常" + e.toString());
                // Also posts the error string resource under the tag updata on the simple
                // EventBus, for any screen registered for that tag.
                EventBus.getDefault().post(AppContext.getContext().getResources().getString(R.string.data_exception), "updata");
            }
        }
    }

    /**
     * Built with no Looper argument while the service object is constructed, so it uses the main
     * thread's Looper, and its callbacks update notifications and stop the service there.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_ERROR:
                    // Tapping the failure notification opens LoginActivity with the extra back;
                    // request code 1 keeps this PendingIntent apart from the install one with code
                    // 0.
                    Intent intent = new Intent(UpdateService.this.getApplicationContext(), LoginActivity.class);
                    intent.putExtra("back", "aaa");
                    PendingIntent p = PendingIntent.getActivity(UpdateService.this.getApplicationContext(), 1, intent, 0);
                    builder.setContentTitle(app_name);
                    builder.setContentText(getString(R.string.update_is_fail));
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                    builder.setContentIntent(p);
                    // FLAG_AUTO_CANCEL replaces the ongoing flag, so the result can be dismissed
                    // and disappears when tapped; reusing the same id overwrites the progress
                    // notification.
                    Notification n2 = builder.getNotification();
                    n2.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(R.layout.xr_notification_item, n2);
                    stopSelf();//销毁自身Service
                    break;
                case DOWN_OK: {
                    //下载成功
                    Uri apkUri = Uri.fromFile(FileUtil.updateFile);
                    Intent installerIntent = new Intent(Intent.ACTION_VIEW);
                    //判读版本是否在7.0以上
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //参数1 上下文, 参数2 在AndroidManifest中的android:authorities值, 参数3  共享的文件
                        apkUri = FileProvider.getUriForFile(UpdateService.this, "com.fenbenix.kolinsmart.fileProvider", FileUtil.updateFile);
                        installerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        //添加这一句表示对目标应用临时授权该Uri所代表的文件
                        installerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    //安装软件
                    installerIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    // Tapping the success notification opens the installer with this intent.
                    pendingIntent = PendingIntent.getActivity(UpdateService.this, 0, installerIntent, 0);
                    builder.setContentTitle(app_name);
                    builder.setSmallIcon(R.mipmap.ic_launcher);
                    builder.setContentText(getString(R.string.update_is_success));
                    builder.setContentIntent(pendingIntent);
                    Notification n3 = builder.getNotification();
                    n3.flags = Notification.FLAG_AUTO_CANCEL;
                    notificationManager.notify(R.layout.xr_notification_item, n3);
                    stopSelf();//销毁自身Service
                }
            }
            return true;
        }
    });

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * While dlt is set, repeated start commands only log instead of starting another thread.
     */
    public void createThread() {
        /**
         * 创建一个新的线程进行下载
         */
        if (dlt == null) {
            dlt = new DownLoadThread();
            dlt.start();
        } else {
            Log.e(TAG, "服务已经再运行");
        }
    }

    /**
     * 创建通知
     */
    @TargetApi(android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void createNotification() {
        /**
         * 自定义通知栏
         */
        Intent tempIntent = new Intent();
        tempIntent.setAction(Intent.ACTION_VIEW);
        // The ongoing notification's content intent is a broadcast of a bare ACTION_VIEW intent,
        // so tapping it does not open an activity.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, tempIntent, 0);
        // From API 26 a notification must name a channel, so the builder gets the id that
        // createNotificationChannel registers.
        builder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, createNotificationChannel(UpdateService.this))
                : new Notification.Builder(this))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(UpdateService.this.getString(R.string.update_is_downing))
                .setTicker(UpdateService.this.getString(R.string.update_is_tips))
                .setContentIntent(pi);
        notification = builder.build();
        // FLAG_ONGOING_EVENT keeps the notification from being swiped away while the download
        // runs.
        notification.flags = Notification.FLAG_ONGOING_EVENT; //设置常驻 Flag
        /**
         *  RemoteView 类，即远程 View，即可以作为其他 应 用的 View 嵌 入 当 前 应 用部分功能的实现。实际上，RemoteView不仅能在Notification中使用，还可以在桌面组件AppWidget中使用。
         */
        contentView = new RemoteViews(getPackageName(), R.layout.xr_notification_item);
        contentView.setTextViewText(R.id.notificationTitle, app_name + getString(R.string.update_is_downing));
        contentView.setTextViewText(R.id.notificationPercent, "0%");
        // The bar starts at 1 of 100 and the text at 0%, until the first buffer read triggers a
        // redraw.
        contentView.setProgressBar(R.id.progressBar, 100, 1, false);
        contentView.setImageViewResource(R.id.notificationImage, R.mipmap.ic_launcher);

        // Only the expanded view is set here; the download loop sets both contentView and
        // bigContentView.
        notification.bigContentView = contentView;

        //注意id必须与下面函数中的id相同
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The layout resource id doubles as the notification id, so every later notify with it
        // replaces this notification.
        notificationManager.notify(R.layout.xr_notification_item, notification);// id

    }

    /**
     * 文件下载方法
     */
    public double downloadUpdateFile(String url, String savePath) throws Exception {
        int down_step = 0;// 提示step
        double down_count = 0;// 已经下载的大小
        InputStream ins = null;
        OutputStream fos = null;
        HttpURLConnection conn = null;
        try {
            URL httpurl = new URL(url);
            conn = (HttpURLConnection) httpurl.openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            double totalSize = conn.getContentLength();
            // A 404 becomes an exception, which the catch in DownLoadThread reports as a failed
            // download.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception("fail!");
            }
            ins = conn.getInputStream();
            fos = new FileOutputStream(savePath, false);
            byte buffer[] = new byte[1024];
            int readsize = 0;
            while ((readsize = ins.read(buffer)) != -1) {
                fos.write(buffer, 0, readsize);
                down_count += readsize;// 累计下载大小
                // The first read always redraws and shows 2%. After that a redraw fires once the
                // real percentage reaches down_step + 2: with totalSize 1,000,000 and down_step 2,
                // the next one comes at down_count 40,000 and shows 4%. The shown value rises by
                // only 2 per redraw, so it can trail the real percentage.
                if (down_step == 0 || (down_count * 100 / totalSize - down_step_custom) >= down_step) {
                    down_step += down_step_custom;
                    contentView.setTextViewText(R.id.notificationPercent, down_step + "%");// percent
                    contentView.setProgressBar(R.id.progressBar, 100, down_step, false);// progressBar
                    notification.contentView = contentView;
                    notification.bigContentView = contentView;
                    notificationManager.notify(R.layout.xr_notification_item, notification);// id
                }
            }
            Log.e(TAG, "下载完毕");
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            try {
                if (ins != null) {
                    ins.close();
                }
            } finally {
                if (fos != null) {
                    fos.close();
                }
            }
        }
        return down_count;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static String createNotificationChannel(Context context) {
        /*
         * 必须为应用添加通知渠道（ Android 8.0 版本（API 级别 26）及更高版本的用户）
         * */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channelId";
            String channelName = "channelName";
            String channelDescription = "channelDescription";
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            // 关闭振动
            channel.enableVibration(false);
            // 锁屏显示通知
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Calling this again with the same id does not add a second channel.
            nMgr.createNotificationChannel(channel);
            return channelId;
        }
        return null;
    }
}
