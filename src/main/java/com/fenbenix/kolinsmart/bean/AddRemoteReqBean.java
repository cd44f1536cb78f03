/*
 * Holder serialized into the AddRemoteControl request. Field names are the JSON keys shown above,
 * so renaming a field changes what the server receives. Every setter stores the reference it is
 * given.
 */
package com.fenbenix.kolinsmart.bean;

import java.util.List;

/**
 * Body of the AW AddRemoteControl request:
 * {"action":"AddRemoteControl","data":{"Item":{"device_id":..,"title":..,"place_id":..,"type":..,
 * "model":..,"img":..,"key_list":[{"key":..,"val":..,"img":..,"title":..}]}}}.
 * The item sits under "Item", as in the EditRemoteControl request RemoteControlBiz builds.
 */
public class AddRemoteReqBean {

    /**
     * Set by the caller; the class holds no default action.
     */
    private String action;
    private DataBean data;

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ItemBean Item;

        public void setItem(ItemBean item) {
            Item = item;
        }

        /**
         * The remote: the IR controller it belongs to, its name, place, type and model; key_list
         * only for learned (DIY) remotes.
         */
        public static class ItemBean {

            /**
             * Underscored names such as device_id and place_id are the wire keys themselves.
             */
            private String device_id;
            private String title;
            private int place_id;
            private int type;
            private int model;
            private String img;
            /**
             * Stays null unless setKey_list is called, as for remotes without learned keys.
             */
            private List<KeyListBean> key_list;

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPlace_id(int place_id) {
                this.place_id = place_id;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setModel(int model) {
                this.model = model;
            }

            public void setImg(String img) {
                this.img = img;
            }

            /**
             * The list is kept, not copied, so later changes to it show up in the request.
             */
            public void setKey_list(List<KeyListBean> key_list) {
                this.key_list = key_list;
            }

            /**
             * A learned key: val is its IR code.
             */
            public static class KeyListBean {

                private String key;
                /**
                 * The IR code travels as a string, not a number.
                 */
                private String val;
                private String img;
                private String title;

                public void setKey(String key) {
                    this.key = key;
                }

                public void setVal(String val) {
                    this.val = val;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
