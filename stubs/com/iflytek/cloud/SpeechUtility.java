/*
 * Stand-in for com.iflytek.cloud.SpeechUtility (iFlytek MSC SDK), which no registry serves. The
 * real call registers the app id with iFlytek's cloud; here it only keeps the parameter string.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }
}
