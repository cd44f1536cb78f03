/*
 * Throwable carrying a server response message and whether the user should see it. Only the
 * WrapperRspEntity constructor sets either one: the message comes from the entity, and the flag is
 * set when its status is -2008.
 */
package com.fenbenix.kolinsmart.utils;

import android.content.Context;

import com.fenbenix.kolinsmart.di.module.entity.KolinWrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.di.module.kolinentityrsp.KolinLoginRsp;

public class ShowThrowable extends Throwable {
    private boolean needShowToUser = false;
    public ShowThrowable(KolinWrapperRspEntity kolinWrapperRspEntity){

    }

    public ShowThrowable(KolinLoginRsp kolinLoginRsp){

    }

    public ShowThrowable(WrapperRspEntity entity){
        super(entity.getMsg());
        if(entity.getStatus() == -2008){
            needShowToUser = true;
        }
    }

    /**
     * Returns whether the toast was shown, so callers can tell if the user has already been told.
     */
    public boolean show(Context context){
        if(needShowToUser) {
            ToastUtill.showToast(context, getMessage());
        }
        return needShowToUser;
    }

}
