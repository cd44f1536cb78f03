/*
 * Receives a login result: the response on success, the throwable otherwise.
 */
package com.fenbenix.kolinsmart.mvp.kolincallbacks;

import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLoginRsp;

public interface KolinLoginCallback {
    void onSuccess(KolinLoginRsp info);
    void onError(Throwable e);
}
