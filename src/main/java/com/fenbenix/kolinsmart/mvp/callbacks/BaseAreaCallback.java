/*
 * Reports how an area operation ended, success with no data or a throwable.
 */
package com.fenbenix.kolinsmart.mvp.callbacks;

public interface BaseAreaCallback {
    void onSuccess();
    void onError(Throwable throwable);
}
