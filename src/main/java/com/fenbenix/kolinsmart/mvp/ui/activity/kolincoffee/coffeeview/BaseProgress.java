/*
 * Base view that keeps an integer progress bounded by mProgressMax. It reports each change to an
 * optional OnProgressListener and then requests a redraw. Subclasses share the protected progress
 * fields.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.coffeeview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class BaseProgress extends View {
    protected int progress;
    protected int mProgressMax;
    protected OnProgressListener mListener;

    public BaseProgress(Context context) {
        super(context);
    }

    public BaseProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Clamps to 0..mProgressMax and then truncates: with a max of 100, 150.7 becomes 100, 42.9
     * becomes 42 and -3 becomes 0. The listener receives the stored value before invalidate
     * schedules onDraw.
     */
    public void setProgress(float progress) {
        if (progress < 0) {
            progress = 0;
        }
        progress = progress > mProgressMax ? mProgressMax : progress;
        this.progress = (int) progress;
        if (mListener != null) {
            mListener.onProgress(this, this.progress);
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public int getProgressMax() {
        return mProgressMax;
    }

    public void setProgressListener(OnProgressListener listener) {
        this.mListener = listener;
    }
}
