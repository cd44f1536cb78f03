/*
 * Plays a 300 ms vertical slide on a view: in from below its own height, or out downward and then
 * hidden.
 */
package com.fenbenix.kolinsmart.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 面板从下方滑入 / 滑出
 */
public class AnimatorUtil {
    private static final long DURATION = 300;

    public static void slideUp(View view) {
        // The y offset runs from 1 (one full own height lower) to 0, so the view rises into place;
        // its visibility is left as it is, so the caller makes it visible first.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }

    public static void slideDown(View view) {
        // The y offset runs from 0 to 1, moving the view down by its own height.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
        animation.setDuration(DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // The view is set to GONE only when the animation ends, so it stays visible for
                // the whole slide.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }
}
