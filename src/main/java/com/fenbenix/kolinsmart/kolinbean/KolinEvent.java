/*
 * Defines the app's event types as nested static classes. There is a login result and a set of
 * empty marker classes, whose type alone signals a data, area, scene, device or user refresh, a
 * device bind, or similar. There are also wrappers carrying a socket message string, an int
 * status, parsed protocol data, a stop flag, or raw bytes to send. Each payload sits in a public
 * field set by the constructor.
 */
package com.fenbenix.kolinsmart.kolinbean;

import com.fenbenix.kolinsmart.net.KolinSocketProtocolData;

public class KolinEvent {

    public static class Login {

        public boolean isLogined;

        public Login(boolean isLogined) {
            this.isLogined = isLogined;
        }
    }

    //更新首页数据
    public static class UpdateData {

    }

    //更新房间数据
    public static class UpdateArea {

    }

    //更新场景数据
    public static class UpdateScene {

    }

    public static class WebSocketMsg {
        public String msg;

        public WebSocketMsg(String msg) {
            this.msg = msg;
        }
    }

    public static class WebSocketStatus {
        public int status;

        public WebSocketStatus(int status) {
            this.status = status;
        }
    }

    //绑定设备到服务器
    public static class BindDevToServer{

    }


    public static class KolinWebSocketData {
        public KolinSocketProtocolData data;

        public KolinWebSocketData(KolinSocketProtocolData data) {
            this.data = data;
        }
    }


    public static class KolinWebSocketSendData {
        /**
         * The array reference is stored as passed, so later changes to that array by the sender
         * show through here.
         */
        public byte[] data;
        public KolinWebSocketSendData(byte[] data) {
            this.data = data;
        }
    }


    public static class KolinWebSocketDeviceLoginLogout {
        public KolinSocketProtocolData data;
        public KolinWebSocketDeviceLoginLogout(KolinSocketProtocolData data) {
            this.data = data;
        }
    }

    //停止websocket的event
    public static class KolinWebSocketStopService{
        public boolean flag;
        public KolinWebSocketStopService(boolean flag){
            this.flag = flag;
        }
    }


    public static class UpdateDeviceInfo{

    }


    public static class UpdateUserInfo{
    }
}
