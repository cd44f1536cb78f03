/*
 * Stand-in for com.iflytek.aiui.AIUIEvent (iFlytek AIUI SDK), which no registry serves: one event
 * from the agent. eventType 1 result, 2 error, 3 state (arg1 1 idle / 2 ready / 3 working),
 * 4 wakeup, 5 sleep, 8 command return (arg1 = command, arg2 = return code), 11 / 12 recording
 * started / stopped, 13 connected to server.
 */
package com.iflytek.aiui;

import android.os.Bundle;

public class AIUIEvent {
    public int eventType;
    public int arg1;
    public int arg2;
    public String info;
    public Bundle data;

    public AIUIEvent(int eventType, int arg1, int arg2, String info, Bundle data) {
        this.eventType = eventType;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.info = info;
        this.data = data;
    }
}
