/*
 * Small view helpers for showing and hiding the soft keyboard, checking a mobile-number format and
 * enabling or disabling a whole view tree.
 */
package com.fenbenix.kolinsmart.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public class UIUtils {
	
	public static void hideKeybroad(Context context, View v) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(imm.isActive()){  
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }        
	}
	
	public static void openKeybroad(Activity activity) {
		if (activity == null) {
			return;
		}
		View view = activity.getWindow().peekDecorView();
		// Skips the request until the decor view exists and has a window token, because the
		// keyboard is shown for that view's window.
		if (view != null && view.getWindowToken() != null) {
			InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			inputmanger.showSoftInput(view, InputMethodManager.HIDE_NOT_ALWAYS);
		}
  }
	
	public static boolean isKeybroadOpen(Context context){
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		return imm.isActive();
	}
	
	public static boolean isMobile(String checkNumber) {
		if(TextUtils.isEmpty(checkNumber))	return false;
		// Exactly 11 digits: a 1, then one of 3 to 9, then nine more; "13812345678" matches, but
		// "12812345678" and any 10-digit number do not.
		return checkNumber.matches("[1][3456789]\\d{9}");
	}
	
	public static void setViewEnable(View view,boolean isEnable){
		// Only leaf views are changed; containers are recursed into but keep their own enabled
		// state.
		if (view instanceof ViewGroup) {
			for(int i=0;i<((ViewGroup) view).getChildCount();i++){
				View v = ((ViewGroup) view).getChildAt(i);
				setViewEnable(v, isEnable);
			}
		}	else {
			view.setEnabled(isEnable);
		}
	}
}
