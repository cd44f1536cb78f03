/*
 * Shows short toast messages from a string or a string resource through one shared Toast created
 * on first use, so a new message replaces the text of the toast on screen instead of queueing
 * another; shake adds a brief vibration and a sound cue.
 */
package com.fenbenix.kolinsmart.utils;

import android.content.Context;
import android.os.Vibrator;
import android.widget.Toast;

import com.fenbenix.kolinsmart.app.AppContext;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ToastUtill {

    /**
     * Shared toast reused by every public showToast call; it stays null until the main-thread
     * creation posted by initToast has run.
     */
    private static Toast mToast;

    private static void initToast() {
        if (mToast == null) {
            synchronized (ToastUtill.class) {
                if (mToast == null) {
                    // Creation is posted to the main thread, so the first call may still read
                    // mToast as null; the overloads that take a Toast then build a one-off toast
                    // instead.
                    Completable.fromAction(() -> mToast = Toast.makeText(AppContext.getContext(), "", Toast.LENGTH_SHORT))
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe();
                }
            }
        }
    }

    public static void showToast(int resId) {
        initToast();
        showToast(resId, mToast);
    }

    public static void showToast(Context ctx, int resId) {
        initToast();
        showToast(resId, mToast);
    }

    public static void showToast(String resId) {
        initToast();
        showToast(resId, mToast);
    }

    public static void showToast(Context ctx, String resId) {
        initToast();
        showToast(resId, mToast);
    }

    public static void showToast(String resId, Toast toast){
        if (toast != null) {
            toast.setText(resId);
            toast.show();
        } else {
            Toast.makeText(AppContext.getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(int resId, Toast toast) {
        String message = AppContext.getContext().getResources().getString(resId);
        if (toast != null) {
            toast.setText(message);
            toast.show();
        } else {
            Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void shake(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(30);
        SoundPlayUtils.play("beep");
    }
}
