/*
 * Describes one row of a scene list: a title plus one Sub holding the device's id, name, type,
 * place, online flag, model and selection state.
 */
package com.fenbenix.kolinsmart.bean;

public class ItemAddSceneG1Bean {

    public String title;
    public Sub sub;

    public static class Sub {
        public int id;
        public String name;
        public int type;
        public int placeId;
        public String placeName;
        public boolean isOnline;
        public int model;//设备型号
        //被选中的类型.0表示不选.1表示高優先選 打开 按钮.2表示高優先選關閉按钮
        public int selectStatus;
        public static final int SELECT_STATUS_NONE = 0;
        public static final int SELECT_STATUS_ON = 1;
        public static final int SELECT_STATUS_OFF = 2;

        public int currentSubDeviceType;

        /**
         * A new Sub starts unselected and offline, and every other field starts at zero or null.
         */
        public Sub() {
            this.selectStatus = SELECT_STATUS_NONE;
            this.isOnline = false;
        }
    }
}
