package com.fenbenix.kolinsmart.bean;

import java.util.Date;
import java.util.List;

/**
 * Reply of FindSecurityDeviceListV2, read without the WrapperRspEntity envelope: one page of
 * security sensors of the current mode. Status 1 means success.
 */
public class SecurityListBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The active mode: 0 away, 1 at home, 2 disarmed.
         */
        public int securityType;
        private Page page;
        private List<ListBean> list;

        public Page getPage() {
            return page;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One sensor (a sub-device: id, sid, placeId). status 1 means it is armed; flag 0xff marks
         * it offline. type is an AWSubDevType code.
         */
        public static class ListBean {

            public int id;
            public String sid;
            public int placeId;
            public int type;
            public String deviceName;
            public String placeName;
            public int status;
            public int flag;
            public Date crtTime;
            public String text;
        }
    }
}
