/*
 * Plays short interface sounds through one static SoundPool. init must run before play: it stores
 * the context, rebuilds the pool if release cleared it, reads the music stream's maximum volume
 * and loads the click sound under the key "beep". play stops the last sound it started, then plays
 * the named sound scaled to the current music volume. release frees the pool until the next init.
 */
package com.fenbenix.kolinsmart.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.fenbenix.kolinsmart.R;

import java.util.HashMap;

public class SoundPlayUtils {
    /**
     * Created at class load with 10 streams; the pool rebuilt by init after release allows 5.
     */
    public static SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
    static Context mContext;
    public static SoundPlayUtils soundPlayUtils = null;
    private static HashMap<String, Integer> spMap;
    private static AudioManager am;
    private static float audioMaxVolumn = 0;
    private static int soundID;

    public static SoundPlayUtils init(Context context) {
        mContext = context;

        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtils();
        }

        // 初始化声音
        if (mSoundPlayer == null) {
            mSoundPlayer = new SoundPool(5, AudioManager.STREAM_MUSIC, 5);
        }

        am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The map is rebuilt on each init and holds only "beep", so play must be given that key.
        spMap = new HashMap<String, Integer>();
        // SoundPool loads asynchronously, so a play issued right after init may not be heard.
        spMap.put("beep", mSoundPlayer.load(mContext, R.raw.click, 1));

        return soundPlayUtils;
    }

    public static void play(String name) {
        stop();
        if (mSoundPlayer != null) {
            float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC); // 当前音量
            // For example, a current volume of 6 on a maximum of 15 gives 0.4 for both channels.
            float volumnRatio = volumnCurrent / audioMaxVolumn;

            // Priority 0, no loop and normal rate; the returned stream ID is kept so stop can halt
            // this sound.
            soundID = mSoundPlayer.play(spMap.get(name),
                    volumnRatio, volumnRatio,
                    0,
                    0,
                    1);
        }

    }

    public static void release() {
        if (mSoundPlayer != null) {
            mSoundPlayer.release();
            mSoundPlayer = null;
        }
    }

    public static void stop() {
        if (mSoundPlayer != null && soundID != 0) {
            mSoundPlayer.stop(soundID);
        }
    }
}
