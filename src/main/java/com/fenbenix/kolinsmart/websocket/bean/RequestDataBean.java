/*
 * Holds a WebSocket request: an action name plus a data object whose key field is an empty object.
 * Only setters are defined.
 */
package com.fenbenix.kolinsmart.websocket.bean;

/**
 * WebSocket request {"action":"...","data":{"key":{}}}.
 */
public class RequestDataBean {

    private String action;
    private DataBean data;

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stays null until setKey is called.
         */
        private KeyBean key;

        public void setKey(KeyBean key) {
            this.key = key;
        }

        /**
         * Sent as an empty object.
         */
        public static class KeyBean {
        }
    }
}
