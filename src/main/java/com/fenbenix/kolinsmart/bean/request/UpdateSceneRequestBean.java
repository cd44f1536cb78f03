/*
 * Request body for UpdateSceneV2, which shares the item and schedule types used when adding a
 * scene and also carries sid to pick the scene to change. Unlike the add request, data,
 * scheduledTask and items start null, so the caller builds and assigns them. Gson skips null
 * fields by default, so an unassigned data leaves only the action key in the JSON.
 */
package com.fenbenix.kolinsmart.bean.request;

import com.fenbenix.kolinsmart.bean.SceneDetailBean;
import com.fenbenix.kolinsmart.bean.ScheduledTaskBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateSceneRequestBean {

    /**
     * action : UpdateSceneV2
     * data : {"sid":28,"items":[{"type":1,"serial_id":2,"rc_id":1,"place_id":1,"delay":500,"cmd_code":"02"},{"type":0,"serial_id":2,"rc_id":0,"place_id":1,"delay":500,"cmd_code":"02"},{"type":0,"serial_id":2,"rc_id":0,"place_id":1,"delay":500,"cmd_code":"01"}],"flag":0,"img":"1","scheduledTask":{"month":0,"state":false,"timeout":0,"min":9,"cycle":0,"date":"0","hour":14},"scene_name":"sceneName"}
     */


    @SerializedName("action")
    public String action = "UpdateSceneV2";
    @SerializedName("data")
    public DataBean data;


    public static class DataBean {
        /**
         * sid : 28
         * items : [{"type":1,"serial_id":2,"rc_id":1,"place_id":1,"delay":500,"cmd_code":"02"},{"type":0,"serial_id":2,"rc_id":0,"place_id":1,"delay":500,"cmd_code":"02"},{"type":0,"serial_id":2,"rc_id":0,"place_id":1,"delay":500,"cmd_code":"01"}]
         * flag : 0
         * img : 1
         * scheduledTask : {"month":0,"state":false,"timeout":0,"min":9,"cycle":0,"date":"0","hour":14}
         * scene_name : sceneName
         */

        @SerializedName("sid")
        public int sid;
        @SerializedName("flag")
        public int flag;
        @SerializedName("img")
        public String img;
        @SerializedName("scheduledTask")
        public ScheduledTaskBean scheduledTask;
        @SerializedName("scene_name")
        public String sceneName;
        /**
         * List order is the order of the JSON items array, as in the three-item sample.
         */
        @SerializedName("items")
        public List<SceneDetailBean.DataBean.ItemsBean> items;


    }

}
