/*
 * Groups small holder classes that serve as event objects; most carry at most one value, while
 * Login also stores its flag as a side effect.
 */
package com.fenbenix.kolinsmart.awbean;

import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.net.KolinSocketProtocolData;
import com.fenbenix.kolinsmart.utils.ETSave;

public class AWEvent {

    public static class Login {
        public boolean isLogined;

        /**
         * Constructing a Login writes isLogined to ETSave under the key "isLogin", so creating the
         * event by itself changes the stored login flag.
         */
        public Login(boolean isLogined) {
            this.isLogined = isLogined;
            ETSave.getInstance(AppContext.getContext()).putBoolean("isLogin", isLogined);
        }
    }

    //数据有更新
    public static class UpdateArea {
    }

    public static class UpdateData {
    }

    public static class UpdateScene {
    }

    public static class BindDevToServer {
    }

    public static class WebSocketMsg {
        public String msg;

        public WebSocketMsg(String msg) {
            this.msg = msg;
        }
    }

    public static class WebSocketStatus {
        public int status;

        public WebSocketStatus(int status){
            this.status = status;
        }
    }

    public static class KolinWebSocketData {
        public KolinSocketProtocolData data;

        public KolinWebSocketData(KolinSocketProtocolData data){
            this.data = data;
        }
    }

    public static class KolinWebSocketSendData {
        public byte[] data;

        /**
         * Keeps the caller's array by reference without copying it, so later writes to that array
         * show through here.
         */
        public KolinWebSocketSendData(byte[] data){
            this.data = data;
        }
    }

}
