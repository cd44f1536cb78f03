/*
 * Delivers a fetched list of AreaBean objects on success, or the error on failure.
 */
package com.fenbenix.kolinsmart.mvp.callbacks;

import com.fenbenix.kolinsmart.di.module.entity.AreaBean;

import java.util.List;

public interface GetAreaListCallback {
    void onSuccess(List<AreaBean> areas);
    void onError(Throwable throwable);
}
