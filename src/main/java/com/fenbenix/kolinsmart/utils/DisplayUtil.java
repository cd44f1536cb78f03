/*
 * Converts dp and sp sizes to pixels, either by screen density or scaled to the screen width
 * against a 360 dp design.
 */
package com.fenbenix.kolinsmart.utils;

import android.content.Context;

/**
 * dp / sp 与 px 的换算
 */
public class DisplayUtil {
    /* 按宽度换算时的设计稿宽度（dp） */
    private static final int DESIGN_WIDTH_DP = 360;

    public static int dip2px(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5, which gives 28 px.
        return (int) (dip * density + 0.5f);
    }

    /**
     * 按屏幕宽度换算：dip 占设计宽度 360 的比例乘以屏幕宽度（px）
     */
    public static int dip2pxByWidth(Context context, int dip) {
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // 10 dp on a 1080 px wide screen gives 10 * 1080 / 360 = 30 px, whatever the density.
        return (int) (dip * widthPixels / (float) DESIGN_WIDTH_DP + 0.5f);
    }

    public static int sp2px(Context context, int sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }
}
