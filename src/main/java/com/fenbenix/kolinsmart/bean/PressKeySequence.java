/*
 * Maps a device type to its remote-key sequence class and asks that class for the row of a named
 * key. Both overloads build a new sequence object on each call, delegate to its getRow and return
 * -1 when the device type matches no known type. The deprecated overload compares the type against
 * localized string resources through AppContext, while the other overload compares plain integer
 * codes.
 */
package com.fenbenix.kolinsmart.bean;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.AirCleanSequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.DVDSequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.FansSequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.GetSequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.HotWaterSequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.ProjectorSequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.StbSequece;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.TvBoxSequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.TvSequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.VoiceSequence;

/**
 * 不同设备的遥控器序列
 */

public class PressKeySequence {


    /**
     * Matches deviceTypeName against string resources read at call time, so the result depends on
     * the current resources and a valid AppContext. DVD, speaker and TV box each accept either of
     * two resource strings. A null name matches nothing and gives -1.
     */
    @Deprecated
    public static int getRow(String deviceTypeName, String keyName) {
        GetSequence sequence = null;
        if (AppContext.getContext().getResources().getString(R.string.television).equals(deviceTypeName)) {//电视
            sequence = new TvSequence();
        } else if (AppContext.getContext().getResources().getString(R.string.stb).equals(deviceTypeName)) {//机顶盒
            sequence = new StbSequece();
        } else if (AppContext.getContext().getResources().getString(R.string.dvd).equals(deviceTypeName) ||
                AppContext.getContext().getResources().getString(R.string.dvd2).equals(deviceTypeName)) {//DVD
            sequence = new DVDSequence();
        } else if (AppContext.getContext().getResources().getString(R.string.electirc_fan).equals(deviceTypeName)) {//电风扇
            sequence = new FansSequence();
        } else if (AppContext.getContext().getResources().getString(R.string.air_cleaner).equals(deviceTypeName)) {//净化器
            sequence = new AirCleanSequence();
        } else if (AppContext.getContext().getResources().getString(R.string.soundbox1).equals(deviceTypeName) ||
                AppContext.getContext().getResources().getString(R.string.soundbox2).equals(deviceTypeName)) {//音箱
            sequence = new VoiceSequence();
        } else if (AppContext.getContext().getResources().getString(R.string.tv_box1).equals(deviceTypeName) ||
                AppContext.getContext().getResources().getString(R.string.iptv).equals(deviceTypeName)) {//电视盒子
            sequence = new TvBoxSequence();
        } else if (AppContext.getContext().getResources().getString(R.string.projector).equals(deviceTypeName)) {//投影仪
            sequence = new ProjectorSequence();
        } else if (AppContext.getContext().getResources().getString(R.string.weater_heater).equals(deviceTypeName)) {//热水器
            sequence = new HotWaterSequence();
        }
        // An unknown device type gives -1 without looking up the key; any other result comes from
        // the chosen sequence's getRow.
        if (sequence == null) {
            return -1;
        }
        return sequence.getRow(keyName);

    }

    /**
     * Integer codes map as follows: 2 TvSequence, 3 StbSequece, 4 DVDSequence, 5 FansSequence, 6
     * AirCleanSequence, 7 TvBoxSequence, 8 ProjectorSequence, 9 VoiceSequence, 10
     * HotWaterSequence. For example, getRow(5, key) returns new FansSequence().getRow(key).
     */
    public static int getRow(int deviceTypeName, String keyName) {
        GetSequence sequence = null;
        if (deviceTypeName == 2) {//电视
            sequence = new TvSequence();
        } else if (deviceTypeName == 3) {//机顶盒
            sequence = new StbSequece();
        } else if (deviceTypeName == 4) {//DVD
            sequence = new DVDSequence();
        } else if (deviceTypeName == 5) {//电风扇
            sequence = new FansSequence();
        } else if (deviceTypeName == 6) {//净化器
            sequence = new AirCleanSequence();
        } else if (deviceTypeName == 9) {//音箱
            sequence = new VoiceSequence();
        } else if (deviceTypeName == 7) {//电视盒子
            sequence = new TvBoxSequence();
        } else if (deviceTypeName == 8) {//投影仪
            sequence = new ProjectorSequence();
        } else if (deviceTypeName == 10) {//热水器
            sequence = new HotWaterSequence();
        }
        // Codes outside 2 to 10, such as 1 or 11, leave sequence null and return -1.
        if (sequence == null) {
            return -1;
        }
        return sequence.getRow(keyName);

    }

}
