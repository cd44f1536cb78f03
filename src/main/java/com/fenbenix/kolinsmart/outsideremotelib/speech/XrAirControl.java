/*
 * Builds the infrared key index for an air-conditioner voice command. Each call starts from a new
 * LocalAirDataWrapper and applies one change chosen by the attribute word: temperature, power,
 * swing, mode, sleep or wind speed. It then asks the wrapper for the index matching a key sequence
 * read from the local database. Unrecognised attributes return null, which checkState reports as a
 * pending instruction.
 */
package com.fenbenix.kolinsmart.outsideremotelib.speech;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.outsideremotelib.datautils.LocalAirDataWrapper;
import com.fenbenix.kolinsmart.outsideremotelib.db.RemoteLocalDataSource;
import com.fenbenix.kolinsmart.outsideremotelib.speech.internal.CtrAttr;

public class XrAirControl {
    private static String airKey;


    /**
     * rc is the matched remote. Its type and then its model go to the database lookup before the
     * attribute is examined.
     */
    static String action(CtrAttr ctrAttr, RemoteControl rc) {
        LocalAirDataWrapper airDataWrapper = new LocalAirDataWrapper();

        RemoteLocalDataSource rlds = new RemoteLocalDataSource();
        int parentRemoteMasterModelID = rc.getType();
        int parentRemoteMasterDeviceID = rc.getModel();
        int dbRemoteKeySequence = rlds.getDbSequenceByServerRemoteKey(parentRemoteMasterModelID, parentRemoteMasterDeviceID);

        String attr = ctrAttr.attr;
        String value = ctrAttr.value;

        if ("温度".equals(attr)) {
            if ("Integer".equals(ctrAttr.type)) {
                // An Integer value is parsed with Byte.valueOf, so non-numeric text or a number
                // outside -128 to 127 throws NumberFormatException out of this method.
                airDataWrapper.temperature(Byte.valueOf(value));
            } else if ("Object(digital)".equals(ctrAttr.type)) {
                // Object(digital) values only step the temperature, using direct "+" or "-". Any
                // other direction leaves it unchanged.
                String direct = ctrAttr.valueDirect;
                if ("+".equals(direct)) {
                    airDataWrapper.temperatureAdd();
                } else if ("-".equals(direct)) {
                    airDataWrapper.temperatureReduce();
                }
            }
        } else if (AppContext.getContext().getResources().getString(R.string.switch11).equals(attr)) {
            if ("开".equals(value)) {
                // Value "开" passes 0 and "关" passes 1. Any other value leaves power untouched.
                airDataWrapper.powerChangeVoice(0);
            } else if ("关".equals(value)) {
                airDataWrapper.powerChangeVoice(1);
            }
        } else if ("摆风".equals(attr)) {
            if ("关".equals(value)) {
            }
            // All three swing attributes call windDirectorChange, whatever the value.
            airDataWrapper.windDirectorChange();
        } else if ("左右扫风".equals(attr)) {
            if ("关".equals(value)) {
            }
            airDataWrapper.windDirectorChange();
        } else if ("上下扫风".equals(attr)) {
            if ("关".equals(value)) {
            }
            airDataWrapper.windDirectorChange();
        } else if (AppContext.getContext().getResources().getString(R.string.up).equals(attr) || AppContext.getContext().getResources().getString(R.string.down).equals(attr) || AppContext.getContext().getResources().getString(R.string.left).equals(attr) || AppContext.getContext().getResources().getString(R.string.right).equals(attr)) {

        } else if ("制冷".equals(attr)) {
            airDataWrapper.modeChangeVoice(1);
        } else if ("除湿".equals(attr) | "干燥".equals(attr)) {
            airDataWrapper.modeChangeVoice(2);
        } else if ("干燥".equals(attr)) {
            airDataWrapper.modeChangeVoice(2);
        } else if ("送风".equals(attr)) {
            airDataWrapper.modeChangeVoice(3);
        } else if ("制热".equals(attr)) {
            airDataWrapper.modeChangeVoice(4);
        } else if ("自动".equals(attr)) {
            airDataWrapper.modeChangeVoice(0);
        } else if ("睡眠".equals(attr)) {
            // Sleep makes the same powerChangeVoice(0) call as the "开" value.
            airDataWrapper.powerChangeVoice(0);
        } else if (AppContext.getContext().getResources().getString(R.string.wind_speed).equals(attr)) {
            if ("Object(digital)".equals(ctrAttr.type)) {
            }
            // Every wind-speed request calls windSpeedChange once, regardless of its value.
            airDataWrapper.windSpeedChange();
        } else {
            return null;
        }
        // Every matched attribute reaches this lookup, including up, down, left and right, which
        // change nothing. The result is stored in the static airKey and returned.
        airKey = airDataWrapper.getFIndexByRemoteKeySequence(dbRemoteKeySequence);
        return airKey;
    }
}
