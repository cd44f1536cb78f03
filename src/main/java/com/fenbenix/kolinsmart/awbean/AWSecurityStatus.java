/*
 * Turns a security status code into display text taken from app resources.
 */
package com.fenbenix.kolinsmart.awbean;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;

import java.io.Serializable;

public class AWSecurityStatus implements Serializable {

    /**
     * Codes 0, 1 and 2 each return a localized string read through AppContext. Any other code,
     * such as 3 or -1, returns an empty string.
     */
    public static String getStatus(int status) {
        switch (status) {
            case 0:
                return AppContext.getContext().getResources().getString(R.string.withdraw_defend);
            case 1:
                return AppContext.getContext().getResources().getString(R.string.jjbf);
            case 2:
                return AppContext.getContext().getResources().getString(R.string.wcbf);
        }
        return "";
    }
}
