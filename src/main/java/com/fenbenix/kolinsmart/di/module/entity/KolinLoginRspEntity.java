/*
 * Carries a failed login response as an error code and an error description. getErrorMsg turns the
 * two known descriptions into localized strings from the app resources, reached through
 * AppContext.getContext().
 */
package com.fenbenix.kolinsmart.di.module.entity;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;

import java.io.Serializable;

public class KolinLoginRspEntity implements Serializable {

    private String error;
    private String error_description;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }

    // 将服务器返回的错误描述转换为本地化提示文本
    public String getErrorMsg(){
        String msg = "";
        // A String switch throws NullPointerException when error_description is null, so the
        // description must be filled in before this is called.
        switch (error_description) {
            case "Bad credentials":
                msg = AppContext.getContext().getResources().getString(R.string.bad_credentials);
                break;
            case "user_name_not_found":
                msg = AppContext.getContext().getResources().getString(R.string.user_name_not_found);
                break;
            // Any other description, for example invalid_grant, falls through to here and yields
            // the empty string.
            default:
        }
        return msg;
    }

    @Override
    public String toString() {
        return "KolinLoginRspEntity{" +
                "error='" + error + '\'' +
                ", error_description='" + error_description + '\'' +
                '}';
    }
}
