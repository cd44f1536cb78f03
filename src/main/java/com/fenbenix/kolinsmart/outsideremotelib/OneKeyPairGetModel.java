/*
 * Static helpers that pass a key name, and optionally a device type, to the given
 * GetModelInterface and return the Model it finds for one-key pairing.
 */
package com.fenbenix.kolinsmart.outsideremotelib;

import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.GetModelInterface;

public class OneKeyPairGetModel {

    //获取一键配对的模型
    public static Model get(GetModelInterface getModelImp, String keyName){
        return getModelImp.get(keyName);
    }

    //按设备类型获取一键配对的模型
    public static Model get(GetModelInterface getModelImp, String keyName, int devicetype){
        return getModelImp.get(keyName, devicetype);
    }

}
