/*
 * Returns the command string an AirConfig builds for itself, while the key-value method has an
 * empty body.
 */
package com.fenbenix.kolinsmart.outsideremotelib.datautils;

import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.AirConfig;

public class LocalDataWrapper {
    public String airIndexCalculate(AirConfig airConfig) {
        return airConfig.buildCmd();
    }
    public void noAirIndexCalculate(String key,String value) {

    }


}
