/*
 * Stand-in for com.iflytek.aiui.AIUIListener (iFlytek AIUI SDK), which no registry serves: receives
 * the agent's events.
 */
package com.iflytek.aiui;

public interface AIUIListener {
    void onEvent(AIUIEvent event);
}
