/*
 * Reports a login's result, the UserInfoBean on success or the throwable on failure.
 */
package com.fenbenix.kolinsmart.mvp.callbacks;

import com.fenbenix.kolinsmart.di.module.entity.UserInfoBean;

public interface LoginCallback {
    void onSuccess(UserInfoBean bean);
    void onError(Throwable throwable);
}
