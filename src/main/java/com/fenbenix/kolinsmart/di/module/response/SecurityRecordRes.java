package com.fenbenix.kolinsmart.di.module.response;

import java.util.List;

/**
 * Reply of FindSecurityRecordListV2, read without the WrapperRspEntity envelope: alarm records
 * grouped by day. Status 1 means success.
 */
public class SecurityRecordRes {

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

        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * The records of one day.
         */
        public static class ListBeanX {

            private String dayDate;
            private List<ListBean> list;

            public String getDayDate() {
                return dayDate;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One alarm: type is the sensor type, title the device, text the state shown.
             */
            public static class ListBean {

                private int type;
                private String title;
                private String placeName;
                private String crtTime;
                private String text;

                public int getType() {
                    return type;
                }

                public String getTitle() {
                    return title;
                }

                public String getPlaceName() {
                    return placeName;
                }

                public String getCrtTime() {
                    return crtTime;
                }

                public String getText() {
                    return text;
                }
            }
        }
    }
}
