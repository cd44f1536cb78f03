/*
 * Callback that receives a BaseProgress and its clamped value after each setProgress.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolincoffee.coffeeview;

public interface OnProgressListener {
    void onProgress(BaseProgress progress, int value);
}
