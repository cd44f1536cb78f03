/*
 * Request body for FindSecurityDeviceListV2, which Gson turns into JSON shaped like the sample in
 * the class comment. The nested objects start non-null, so a caller only sets type and the page
 * number.
 */
package com.fenbenix.kolinsmart.bean.request;

import com.google.gson.annotations.SerializedName;

public class SecurityListRequestBean {
    /**
     * action : FindSecurityDeviceListV2
     * data : {"type":1,"page":{"page_no":1,"max":100}}
     */

    @SerializedName("action")
    public String action = "FindSecurityDeviceListV2";
    @SerializedName("data")
    public DataBean data = new DataBean();


    public static class DataBean {
        /**
         * type : 1
         * page : {"page_no":1,"max":100}
         */

        @SerializedName("type")
        public int type;
        @SerializedName("page")
        public PageBean page = new PageBean();


        public static class PageBean {
            /**
             * page_no : 1
             * max : 100
             */

            @SerializedName("page_no")
            public int pageNo;
            @SerializedName("max")
            public int max = 100;
        }
    }
}
