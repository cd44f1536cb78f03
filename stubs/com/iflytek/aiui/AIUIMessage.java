/*
 * Stand-in for com.iflytek.aiui.AIUIMessage (iFlytek AIUI SDK), which no registry serves: one
 * command to the agent. msgType 2 write, 4 reset, 5 start, 6 stop, 7 wakeup, 8 reset wakeup,
 * 13 sync, 22 / 23 start / stop recording.
 */
package com.iflytek.aiui;

public class AIUIMessage {
    public int msgType;
    public int arg1;
    public int arg2;
    public String params;
    public byte[] data;

    public AIUIMessage(int msgType, int arg1, int arg2, String params, byte[] data) {
        this.msgType = msgType;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.params = params;
        this.data = data;
    }
}
