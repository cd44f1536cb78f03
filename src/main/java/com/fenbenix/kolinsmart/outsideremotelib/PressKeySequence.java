/*
 * Turns a remote key name into its row number: it picks the device's GetSequence table and asks
 * that table for the key. One method matches a localized device name, the other a numeric device
 * type. Both build a new table object on each call and return -1 for a device they don't know.
 */
package com.fenbenix.kolinsmart.outsideremotelib;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.AirCleanSequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.DVDSequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.FansSequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.GetSequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.HotWaterSequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.StbSequece;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.TvBoxSequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.TvSequence;
import com.fenbenix.kolinsmart.outsideremotelib.newremotecodeconfig.VoiceSequence;

public class PressKeySequence {


    /**
     * Matches the model against string resources read through the app context, so the names follow
     * the current language; the literal "IPTV" also selects the TV box table.
     */
    @Deprecated
    public static int getRow(String model, String key) {
        GetSequence getSequence = null;

        // A null model matches nothing, because equals is called on the resource string, so it
        // falls through to -1.
        if (AppContext.getContext().getResources().getString(R.string.television).equals(model)) {
            getSequence = new TvSequence();
        } else if (AppContext.getContext().getResources().getString(R.string.stb).equals(model)) {
            getSequence = new StbSequece();
        } else if (AppContext.getContext().getResources().getString(R.string.dvd).equals(model) ||
                AppContext.getContext().getResources().getString(R.string.dvd2).equals(model)) {
            getSequence = new DVDSequence();
        } else if (AppContext.getContext().getResources().getString(R.string.electirc_fan).equals(model)) {
            getSequence = new FansSequence();
        } else if (AppContext.getContext().getResources().getString(R.string.air_cleaner).equals(model)) {
            getSequence = new AirCleanSequence();
        } else if (AppContext.getContext().getResources().getString(R.string.soundbox1).equals(model) ||
                AppContext.getContext().getResources().getString(R.string.soundbox2).equals(model)) {
            getSequence = new VoiceSequence();
        } else if (AppContext.getContext().getResources().getString(R.string.tv_box1).equals(model) ||
                "IPTV".equals(model)) {
            getSequence = new TvBoxSequence();
        } else if (AppContext.getContext().getResources().getString(R.string.projector).equals(model)) {
            getSequence = new ProjectorSequence();
        } else if (AppContext.getContext().getResources().getString(R.string.weater_heater).equals(model)) {
            getSequence = new HotWaterSequence();
        }

        // -1 for an unknown device; otherwise the table's own result, which for ProjectorSequence
        // is also -1 for an unknown key.
        return getSequence == null ? -1 : getSequence.getRow(key);

    }

    /**
     * Uses the same numbering as RemoteKeyTestUiConfig, where 1 is the air conditioner; type 1 and
     * any number outside 2 to 10 get no table here and return -1.
     */
    public static int getRow(int devicetype, String key) {
        GetSequence getSequence = null;

        if (devicetype == 2) {// 电视
            getSequence = new TvSequence();
        } else if (devicetype == 3) {// 机顶盒
            getSequence = new StbSequece();
        } else if (devicetype == 4) {// DVD
            getSequence = new DVDSequence();
        } else if (devicetype == 5) {// 电扇
            getSequence = new FansSequence();
        } else if (devicetype == 6) {// 空气净化器
            getSequence = new AirCleanSequence();
        } else if (devicetype == 9) {// 音响
            getSequence = new VoiceSequence();
        } else if (devicetype == 7) {// 盒子
            getSequence = new TvBoxSequence();
        } else if (devicetype == 8) {// 投影仪
            getSequence = new ProjectorSequence();
        } else if (devicetype == 10) {// 热水器
            getSequence = new HotWaterSequence();
        }

        // Example: type 8 with the projector's OK label gives row 8.
        return getSequence == null ? -1 : getSequence.getRow(key);

    }
}
