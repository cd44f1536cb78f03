/*
 * Handlers for Rx error callbacks: onError logs the throwable, shows the R.string.net_error toast
 * and prints the stack trace, while printError only logs the message.
 */
package com.fenbenix.kolinsmart.utils;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.superlog.SLog;

public class RxGenericOnError {
    public static void onError(Throwable throwable){
        SLog.e("Rx On Error" + throwable.toString());
        ToastUtill.showToast(AppContext.getContext(), R.string.net_error);
        throwable.printStackTrace();
    }

    public static void printError(Throwable throwable){
        SLog.e(throwable.getMessage());
    }
}
