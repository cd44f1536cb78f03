/*
 * Holds a voice reply's type and name list, and its toString prints the array contents through
 * Arrays.toString, which writes "null" for a missing array.
 */
package com.fenbenix.kolinsmart.bean;

import java.util.Arrays;

public class VoiceCtrlRsp {
    public String type;
    public String[] name_list;

    @Override
    public String toString() {
        return "VoiceCtrlRsp{" +
                " type='" + type + '\'' +
                ", name_list=" + Arrays.toString(name_list) +
                '}';
    }
}
