/*
 * Turns a parsed speech-recognition result into either a scene run or an infrared remote order for
 * the current area, and returns the message to show. If the spoken text names a given scene, or
 * the result lacks a service field, the scene path posts a scene call to the server. Otherwise the
 * service picks a device type, the area's remotes are searched for the first one of that type, and
 * an order goes out through RemoteControlBiz. A null return means an order was sent and the
 * progress bar shown, with the outcome left to the callback.
 */
package com.fenbenix.kolinsmart.outsideremotelib.speech;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.app.biz.RemoteControlBiz;
import com.fenbenix.kolinsmart.bean.SceneBean;
import com.fenbenix.kolinsmart.di.module.entity.AreaBean;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.callbacks.BaseAreaCallback;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.outsideremotelib.speech.internal.CtrAttr;
import com.fenbenix.kolinsmart.outsideremotelib.speech.internal.Location;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.fenbenix.netlib.retrofit.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import static com.fenbenix.kolinsmart.outsideremotelib.speech.SpeechContants.*;

public class SpeechProcess {

    /**
     * The open and close patterns target DVD, disc player, projector or water heater commands.
     * They lazily allow Latin, space or CJK text between the verb and the device word, and capture
     * group 1 holds the device word.
     */
    private static String openOpt = "(?:打?开[启始为]?|启[用动]|控制)[a-zA-Z \\u4e00-\\u9fa5]*?([dD][vV][dD]|影碟机|投影仪|热水器)";
    private static String closeOpt = "(?:关[掉闭了]|停用?|取消|不要开|别开)[a-zA-Z \\u4e00-\\u9fa5]*?([dD][vV][dD]|影碟机|投影仪|热水器)";//可以没有中间的字符
    /**
     * Static, so each intentProcess call replaces the area that control and checkState read for
     * all callers.
     */
    private static AreaBean mArea;
    private BaseAreaCallback callback;

    private static final String TAG = "SpeechProcess";
    private String text;

    /**
     * list must be non-null, because hasScene and the scene path call size on it. A missing "text"
     * field reads as the empty string.
     */
    public static String intentProcess(ProgressBar bar, Context context, JSONObject jo, ArrayList<SceneBean> list, AreaBean area, BaseAreaCallback remoteControlCallback) {
        if (jo == null) {
            return "";
        }

        // Stored before any branching so that control and checkState see this request's area.
        mArea = area;

        String result = null;//最终结果

        try {
            Pattern pOp = Pattern.compile(openOpt);
            Pattern pCl = Pattern.compile(closeOpt);
            Matcher mOp = pOp.matcher(jo.optString("text"));
            Matcher mCl = pCl.matcher(jo.optString("text"));
            // 先确认有没有场景
            if (hasScene(jo.optString("text"), list)) {
                result = control(context, jo, list);
            } else {
                // getString throws when "service" is absent, which routes the request to the scene
                // path in the catch block.
                String service = jo.getString("service");
                result = control(bar, context, jo, service, remoteControlCallback);
            }
        } catch (JSONException e) {
            Log.d(TAG, "no service");
            // Here hasScene has already returned false, so this yields the empty string or the
            // empty-list apology, never a device order.
            result = control(context, jo, list);
        }
        return result;
    }

    /**
     * Returns true as soon as any scene title occurs in the text, and an empty list gives false. A
     * null title makes contains throw, and the catch then returns false.
     */
    private static boolean hasScene(String text, ArrayList<SceneBean> list) {
        int size = list.size();
        if (size < 1) {
            return false;
        }

        boolean has = false;
        try {
            for (SceneBean bean : list) {
                String title = bean.getTitle();
                if (text.contains(title)) {
                    has = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return has;
    }

    /**
     * Reads semantic.slots.location. If any level is missing, the result is a Location with
     * default fields.
     */
    private static Location getLoc(JSONObject jo) {
        JSONObject slots = null;
        JSONObject location = null;

        try {
            slots = jo.getJSONObject("semantic").getJSONObject("slots");
            location = slots.optJSONObject("location");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Location loc = new Location();
        if (location != null) {
            loc.region = location.optString("region");
            loc.room = location.optString("room");
            loc.zone = location.optString("zone");
            loc.type = location.optString("type");
        }
        return loc;
    }

    /**
     * Returns "" when demand_semantic or its deviceName is absent, and control treats that as no
     * spoken name.
     */
    private static String getDeviceName(JSONObject jo) {
        String name = "";

        try {
            name = jo.getJSONObject("demand_semantic").optString("deviceName");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return name;
    }

    /**
     * Returns null unless semantic.slots holds attr, attrType and attrValue. valueDirect takes the
     * direct field when attrValue is an object, and is empty otherwise.
     */
    private static CtrAttr getAttr(JSONObject jo) {
        CtrAttr ctrAttr = null;

        try {
            JSONObject slots = jo.getJSONObject("semantic").getJSONObject("slots");
            ctrAttr = new CtrAttr();
            ctrAttr.attr = slots.getString("attr");
            ctrAttr.type = slots.getString("attrType");
            ctrAttr.value = slots.getString("attrValue");
            JSONObject value = slots.optJSONObject("attrValue");
            ctrAttr.valueDirect = value == null ? "" : value.optString("direct");
        } catch (JSONException e) {
            e.printStackTrace();
            ctrAttr = null;
        }
        return ctrAttr;
    }


    /**
     * Returns a message to show, or null once an order is sent. Six services go to checkState with
     * a fixed name. Curtain, light, switch, DVD and projector keep any spoken device name and
     * continue below. Every other service, AUDIO_CONTROL included, gets the send-failure message.
     */
    private static String control(ProgressBar bar, Context context, JSONObject mJson, String service, BaseAreaCallback remoteControlCallback) {
        String name = getDeviceName(mJson);
        Location loc = getLoc(mJson);
        CtrAttr attr = getAttr(mJson);

        // Checked before the service, so a result missing any attribute slot always gets the retry
        // message.
        if (attr == null) {
            return AppContext.getContext().getResources().getString(R.string.recognition_error_retry);
        }

        String res = null;
        int type = 0;
        int id = -1;

        if (AIR_CONTROL.equals(service)) {//空调
            type = 1;
            name = AppContext.getContext().getResources().getString(R.string.air_conditioner);
            return checkState(bar, context, name, type, id, attr, remoteControlCallback);
        } else if (CURTAIN_CONTROL.equals(service)) {//窗帘
            type = 0;
            if (TextUtils.isEmpty(name)) {
                name = AppContext.getContext().getResources().getString(R.string.curtain);
            }
        } else if (TV_CONTROL.equals(service)) {//电视
            type = 2;
            name = AppContext.getContext().getResources().getString(R.string.television);
            return checkState(bar, context, name, type, id, attr, remoteControlCallback);
        } else if (LIGHT_CONTROL.equals(service)) {//灯
            type = 0;
            if (TextUtils.isEmpty(name)) {
                name = AppContext.getContext().getResources().getString(R.string.str_device_light);
            }
        } else if (POWER_CONTROL.equals(service)) {//开关
            type = 0;
            if (TextUtils.isEmpty(name)) {
                name = AppContext.getContext().getResources().getString(R.string.switch11);
            }
        } else if (AP_CONTROL.equals(service)) {//空气净化器
            type = 6;
            name = AppContext.getContext().getResources().getString(R.string.air_cleaner);
            return checkState(bar, context, name, type, id, attr, remoteControlCallback);
        } else if (FAN_CONTROL.equals(service)) {//风扇
            type = 5;
            name = AppContext.getContext().getResources().getString(R.string.str_device_fans);
            return checkState(bar, context, name, type, id, attr, remoteControlCallback);
        } else if (HW_CONTROL.equals(service)) {//热水器
            type = 10;
            name = AppContext.getContext().getResources().getString(R.string.weater_heater);
            return checkState(bar, context, name, type, id, attr, remoteControlCallback);
        } else if (DVD_CONTROL.equals(service)) {//dvd
            type = 4;
            if (TextUtils.isEmpty(name)) {
                name = AppContext.getContext().getResources().getString(R.string.dvd);
            }
        } else if (VOICE_CONTROL.equals(service)) {//语音控制
            type = 9;
            name = AppContext.getContext().getResources().getString(R.string.soundbox1);
            return checkState(bar, context, name, type, id, attr, remoteControlCallback);
        } else if (PJT_CONTROL.equals(service)) {//投影仪
            type = 8;
            if (TextUtils.isEmpty(name)) {
                name = AppContext.getContext().getResources().getString(R.string.projector);
            }
        } else {
            res = AppContext.getContext().getResources().getString(R.string.sorry_send_cmd_fail);
            return res;
        }

        // Curtain, light and switch all use type 0, so the first type-0 remote in the area answers
        // for all three.
        id = -1;
        String status = "OFFLINE";
        AreaBean mm = mArea;

        // Takes the first remote whose type matches, and id stays -1 when none does.
        if (mm != null) {
            List<RemoteControl> list = mm.getRemoteControl();
            RemoteControl rc = new RemoteControl();
            for (int i = 0; i < list.size(); i++) {
                RemoteControl rr = list.get(i);
                if (type == rr.getType()) {
                    rc = rr;
                    id = rr.getId();
                    status = rr.getDeviceStatus();
                    break;
                }
            }
        } else {
            return "没有找到可执行的区域";
        }

        if (id == -1) {
            name = "“" + mArea.getAreaName() + AppContext.getContext().getResources().getString(R.string.no_device_to_do);
            return name;
        } else {
            if ("ONLINE".equals(status)) {
                String attrSubject = attr.attr;
                String attrObject = attr.value;
                //attr: 设备属性，attrType: 属性关键词，attrValue:属性值

                if (AppContext.getContext().getResources().getString(R.string.switch11).equals(attrSubject)) {
                    bar.setVisibility(View.VISIBLE);
                    RemoteControlBiz.sendOrderBack(context, id + "", 1 + "", remoteControlCallback);
                } else {
                    return AppContext.getContext().getResources().getString(R.string.sorry_cmd_wait_to_complete);
                }

                // null tells the caller the order went out and the reply will come through
                // remoteControlCallback.
                return null;
            } else {
                // An empty status means no infrared controller is bound, and any status other than
                // ONLINE is reported as offline.
                String name1 = TextUtils.isEmpty(status) ? name + AppContext.getContext().getResources().getString(R.string.on_bind_infrared_device) :
                        name + AppContext.getContext().getResources().getString(R.string.the_infrared_device_offline);
                return name1;
            }
        }
    }

    /**
     * Uses the same first-match lookup as control, but the order text comes from a per-type
     * helper. Callers always pass id as -1, so only a matching remote sets it. Example: the fan
     * service gives type 5, so the first type-5 remote is found, and if it is ONLINE,
     * XrFANControl.action(attr) builds the order sent with its id.
     */
    private static String checkState(ProgressBar bar, Context context, String name, int type, int id, CtrAttr attr, BaseAreaCallback remoteControlCallback) {
        AreaBean mm = mArea;
        RemoteControl rc = new RemoteControl();
        if (mm != null) {
            List<RemoteControl> list = mm.getRemoteControl();
            String status = "OFFLINE";
            for (int i = 0; i < list.size(); i++) {
                RemoteControl rr = list.get(i);
                if (type == rr.getType()) {
                    rc = rr;
                    id = rr.getId();
                    status = rr.getDeviceStatus();
                    break;
                }
            }

            if (id == -1) {
                name = "“" + mArea.getAreaName() + "”没有找到可执行的遥控";
                return name;
            } else {
                if ("ONLINE".equals(status)) {
                    String order = null;
                    // Type 1 also passes the matched remote, whose type and model XrAirControl
                    // uses for its database lookup.
                    if (1 == type) {
                        order = XrAirControl.action(attr, rc);
                    } else if (5 == type) {
                        order = XrFANControl.action(attr);
                    } else if (2 == type) {
                        order = XrTvControl.action(attr);
                    } else if (9 == type) {
                        order = XrVoiceControl.action(attr);
                    } else if (6 == type) {
                        order = XrAirClearControl.action(attr);
                    } else if (10 == type) {

                        order = XrHotWaterControl.action(attr);
                    }

                    // A null or empty order, such as an attribute the helper does not map, returns
                    // the pending-instruction message without sending anything.
                    if (TextUtils.isEmpty(order)) {
                        return "指令待完善";
                    } else {
                        bar.setVisibility(View.VISIBLE);
                        RemoteControlBiz.sendOrderBack(context, id + "", order, remoteControlCallback);
                    }
                    return null;
                } else {

                    String name1 = TextUtils.isEmpty(status) ? name + "没有绑定红外控制器" :
                            name + "绑定的红外控制器不在线，请检查";

                    return name1;
                }
            }
        } else {
            return "没有找到可执行的区域";
        }
    }

    /**
     * Runs the first scene whose title occurs in the text. An empty list gives the fixed apology
     * and no match gives "". A match returns the confirmation plus the whole spoken text, not the
     * scene title, without waiting for the server.
     */
    private static String control(Context context, JSONObject jo, ArrayList<SceneBean> list) {
        int size = list.size();
        if (size < 1) {
            return "非常抱歉，未能明白您的指令";
        }

        boolean has = false;
        String result = "";
        String text = "";
        try {
            text = jo.optString("text");
            for (SceneBean bean : list) {
                String title = bean.getTitle();
                if (text.contains(title)) {
                    has = true;
                    ctrScene(context, bean.getId());
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (has) {
            result = "已为您执行场景：" + text;
        }

        return result;
    }

    /**
     * Returns silently with no network. Otherwise it posts action CallSceneCmd with the scene id
     * as text through the AddDevice endpoint. The request runs on the io scheduler, results arrive
     * on the main thread, and the outcome is only logged.
     */
    private static void ctrScene(Context context, long id) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            return;
        }

        Map scene = new HashMap();
        scene.put("SceneID", id + "");
        Map data = new HashMap();
        data.put("action", "CallSceneCmd");
        data.put("data", scene);
        AWApi.getAPI().AddDevice(MyRequestBody.create(data))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity>() {

                    @Override
                    public void onNext(WrapperRspEntity rspEntity) {
                        Log.e(TAG, "节点2");
                        // Status 1 counts as success, and any other status logs the server's
                        // message.
                        if (1 == rspEntity.getStatus()) {
                            Log.i(TAG, "场景执行成功");
                        } else {
                            Log.i(TAG, "场景执行失败: ERR: " + rspEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i(TAG, "场景执行失败" + e.getMessage());
                    }
                });
    }

}
