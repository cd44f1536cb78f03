/*
 * Alarm screen that shows a pushed message in a window 90% of the screen width. It alerts with a
 * looping sound and a repeating vibration until it is closed. onCreate sizes the window and starts
 * the alert through init before reading the message from the intent. onNewIntent only swaps the
 * message, and onResume writes it into the text. The alert follows the phone's ringer mode and two
 * ETSave flags, and onDestroy stops and releases the player and cancels vibration.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.security;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.JpushMessageBean;
import com.fenbenix.kolinsmart.utils.ETSave;

import java.io.IOException;

/**
 * 告警中心
 */

public class SenseTipActivity extends AppCompatActivity {
    /**
     * Intent extra holding the JpushMessageBean; it is read with getSerializableExtra, so the
     * value must be Serializable.
     */
    public static final String SENSE_TIP_MSG_KEY = "sense_tip_msg_key";

    TextView msg;
    MediaPlayer mp;
    Vibrator vibrator;
    JpushMessageBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sense_tip);
        // 窗口宽度为屏幕宽度的 90%
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Point size = new Point();
        defaultDisplay.getSize(size);
        // For example, a screen 1080 pixels wide gives a window width of 972.
        params.width = (int)((double) size.x * 0.9);
        getWindow().setAttributes(params);
        msg = (TextView) findViewById(R.id.msg);
        init();
        // Read after init, so the alert starts even when the extra is missing; a null bean leaves
        // the text as the layout set it.
        bean = (JpushMessageBean) getIntent().getSerializableExtra(SENSE_TIP_MSG_KEY);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets a new message reach an open screen; the alert already running
        // is not restarted.
        setIntent(intent);
        bean = (JpushMessageBean) getIntent().getSerializableExtra(SENSE_TIP_MSG_KEY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bean != null) {
            msg.setText(bean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stop call is guarded because it may throw in some player states, and release runs in
        // finally either way.
        try{
            if(mp!=null){
                mp.stop();
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            if(mp!=null){
                mp.release();
                mp = null;
            }
        }
        try{
            if(vibrator!=null){
                vibrator.cancel();
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Finishing the screen leads to onDestroy, which ends the sound and the vibration.
     */
    public void confirm(View view) {
        finish();
    }

    /**
     * Silent mode gives no alert, vibrate mode gives vibration only, and normal mode gives both
     * sound and vibration. Each of these is further gated by its own ETSave flag.
     */
    private void init() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int ringMode = audioManager.getRingerMode();
        //静音模式
        if (ringMode == AudioManager.RINGER_MODE_SILENT
                ) {

        } else if (ringMode == AudioManager.RINGER_MODE_VIBRATE) {
            //震动模式
            vibrator();
        } else if (ringMode == AudioManager.RINGER_MODE_NORMAL) {
            //普通模式
            ring();
            vibrator();
        }
    }

    private void ring() {
        // The flag defaults to true when it was never saved.
        if (ETSave.getInstance(this).getBoolean("security_ring", true)) {
            if (mp == null) {
                mp = new MediaPlayer();
            }

            AssetFileDescriptor afd;
            try {
                // The descriptor is closed once the player has the data source. Looping is set
                // after start, so the sound repeats until onDestroy.
                afd = getResources().openRawResourceFd(R.raw.security_alarm);
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                mp.prepare();
                mp.start();
                mp.setLooping(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void vibrator() {
        if (ETSave.getInstance(this).getBoolean("security_vibrate", true)) {
            if(vibrator==null){
                vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
            }
            // Waits 1000 ms, then vibrates 1000 ms; repeat index 0 restarts the pattern endlessly
            // until cancel is called.
            long[] pattern = {1000, 1000};
            vibrator.vibrate(pattern, 0);
        }
    }
}
