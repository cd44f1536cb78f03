/*
 * Holds the service identifiers of a parsed voice result. SpeechProcess.control compares the
 * "service" field against every one of them except AUDIO_CONTROL.
 */
package com.fenbenix.kolinsmart.outsideremotelib.speech;

public class SpeechContants {

    /**
     * Matching uses equals, so incoming service text must equal these values exactly, case
     * included.
     */
    public static final String AIR_CONTROL = "airControl_smartHome";
    public static final String CURTAIN_CONTROL = "curtain_smartHome";
    public static final String TV_CONTROL = "tv_smartHome";
    public static final String LIGHT_CONTROL = "light_smartHome";
    public static final String POWER_CONTROL = "switch_smartHome";
    public static final String AP_CONTROL = "airCleaner_smartHome";


    public static final String FAN_CONTROL = "fan_smartHome";
    public static final String HW_CONTROL = "waterHeater_smartHome";


    public static final String DVD_CONTROL = "dvd_smartHome";
    public static final String VOICE_CONTROL = "musicPlayer_smartHome";
    public static final String PJT_CONTROL = "pjt_smartHome";
    public static final String AUDIO_CONTROL = "audio_smartHome";
}
