/*
 * Maps a numeric device fault code to its localized message: getError looks the code up in a fixed
 * switch over 0 through 25 and reads the matching string resource through the application-wide
 * context from AppContext.
 */
package com.fenbenix.kolinsmart.net.DevicesProtocol;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;

/**
 * 设备故障码
 */
public class IOTErrorCode {
	/**
	 * Returns the message for codes 0 to 25; any other value, negative or above 25, matches no
	 * case and yields the empty string, so a caller cannot tell an unknown code from a resource
	 * that is itself empty.
	 */
	public static String getError(int code){
		// Default result kept when no case matches, so the method never returns null.
		String errorStr = "";
		// Each case resolves its resource at call time through AppContext.getContext(), so the
		// text comes from that context's current resources; for example, code 7 returns the text
		// of R.string.iot_error7_.
		switch (code){
			case 0:
				errorStr = AppContext.getContext().getString(R.string.iot_error0_);
				break;
			case 1:
				errorStr =  AppContext.getContext().getString(R.string.iot_error1_);
				break;
			case 2:
				errorStr =  AppContext.getContext().getString(R.string.iot_error2_);
				break;
			case 3:
				errorStr =  AppContext.getContext().getString(R.string.iot_error3_);
				break;
			case 4:
				errorStr =  AppContext.getContext().getString(R.string.iot_error4_);
				break;		
			case 5:
				errorStr =  AppContext.getContext().getString(R.string.iot_error5_);
				break;
			case 6:
				errorStr =  AppContext.getContext().getString(R.string.iot_error6_);
				break;
			case 7:
				errorStr =  AppContext.getContext().getString(R.string.iot_error7_);
				break;
			case 8:
				errorStr =  AppContext.getContext().getString(R.string.iot_error8_);
				break;
			case 9:
				errorStr =  AppContext.getContext().getString(R.string.iot_error9_);
				break;
			case 10:
				errorStr =  AppContext.getContext().getString(R.string.iot_error10_);
				break;
			case 11:
				errorStr =  AppContext.getContext().getString(R.string.iot_error11_);
				break;
			case 12:
				errorStr =  AppContext.getContext().getString(R.string.iot_error12_);
				break;
			case 13:
				errorStr =  AppContext.getContext().getString(R.string.iot_error13_);
				break;
			case 14:
				errorStr =  AppContext.getContext().getString(R.string.iot_error14_);
				break;
			case 15:
				errorStr =  AppContext.getContext().getString(R.string.iot_error15_);
				break;
			case 16:
				errorStr =  AppContext.getContext().getString(R.string.iot_error16_);
				break;
			case 17:
				errorStr =  AppContext.getContext().getString(R.string.iot_error17_);
				break;
			case 18:
				errorStr =  AppContext.getContext().getString(R.string.iot_error18_);
				break;
			case 19:
				errorStr =  AppContext.getContext().getString(R.string.iot_error19_);
				break;
			case 20:
				errorStr =  AppContext.getContext().getString(R.string.iot_error20_);
				break;
			case 21:
				errorStr =  AppContext.getContext().getString(R.string.iot_error21_);
				break;
			case 22:
				errorStr =  AppContext.getContext().getString(R.string.iot_error22_);
				break;
			case 23:
				errorStr =  AppContext.getContext().getString(R.string.iot_error23_);
				break;
			case 24:
				errorStr =  AppContext.getContext().getString(R.string.iot_error24_);
				break;
			case 25:
				errorStr =  AppContext.getContext().getString(R.string.iot_error25_);
				break;

		}
		return errorStr;
	}
}
