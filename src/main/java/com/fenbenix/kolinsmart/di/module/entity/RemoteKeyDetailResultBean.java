package com.fenbenix.kolinsmart.di.module.entity;

import java.util.List;

/**
 * Keys of a learned (DIY) remote, as the server keeps them under key_list.
 */
public class RemoteKeyDetailResultBean {

    private List<KeyListBean> key_list;

    public List<KeyListBean> getKey_list() {
        return key_list;
    }

    /**
     * One key: key is its position/name, val the IR code, title the text shown on it, img the
     * index of its picture (as text).
     */
    public static class KeyListBean {

        private String key;
        private String val;
        private String title;
        private String img;

        public KeyListBean() {
        }

        public KeyListBean(String key, String val) {
            this.key = key;
            this.val = val;
        }

        public KeyListBean(String key, String val, String title, String img) {
            this.key = key;
            this.val = val;
            this.title = title;
            this.img = img;
        }

        public String getKey() {
            return key;
        }

        public String getVal() {
            return val;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
