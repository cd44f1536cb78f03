/*
 * Request body for creating a scene, which Gson writes as {"action":"AddSceneV2","data":{...}}
 * using the SerializedName keys. The data object, its scheduledTask and its items list all start
 * non-null. A caller can therefore fill fields directly without null checks, and an untouched
 * instance still serializes to a complete object.
 */
package com.fenbenix.kolinsmart.bean.request;

import com.fenbenix.kolinsmart.bean.SceneDetailBean;
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AddSceneRequestBean {




    /**
     * action : AddSceneV2
     */



    @SerializedName("action")
    public String action = "AddSceneV2";
    @SerializedName("data")
    public DataBean data= new DataBean();

    public static class DataBean {
        /**
         * Sent as 0 unless the caller sets it.
         */
        @SerializedName("flag")
        public int flag;
        @SerializedName("img")
        public String img;
        @SerializedName("scene_name")
        public String sceneName;
        /**
         * Created empty so a scheduledTask object is written even when no schedule is set.
         */
        @SerializedName("scheduledTask")
        public ScheduledTaskBean scheduledTask= new ScheduledTaskBean();

        /**
         * Uses the item type from SceneDetailBean, so steps read from a scene's details can be
         * added as they are.
         */
        @SerializedName("items")
        public List<SceneDetailBean.DataBean.ItemsBean> items=new ArrayList<>();



        public static class ItemsBean {
            /**
             * type : 0
             * serial_id : 14
             * rc_id : 0
             * place_id : 6
             * delay : 500
             * cmd_code : 01
             * title : Lounge Stereo System
             */

            @SerializedName("type")
            public int type;
            @SerializedName("serial_id")
            public int serialId;
            @SerializedName("rc_id")
            public int rcId;
            @SerializedName("place_id")
            public int placeId;
            @SerializedName("delay")
            public int delay;
            @SerializedName("cmd_code")
            public String cmdCode;
            @SerializedName("title")
            public String title;

        }
    }
}
