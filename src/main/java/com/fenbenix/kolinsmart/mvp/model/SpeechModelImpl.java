/*
 * Drives voice control on top of the iFlytek AIUI agent, which reports back through onEvent once
 * initAiuiService has registered the app id, read the agent config from assets on an io thread and
 * started the agent. Each time the agent connects, the area, device and scene names fetched from
 * the app server are pushed to AIUI as dynamic word lists. Recording starts and stops through
 * sendMessage, which first wakes the agent if the last reported state is not 3. Recognition
 * results are parsed into a VoiceCtrlBean and posted to the app server, and the reply text goes to
 * the presenter. The ambiguity fields carry a server-reported ambiguous request over to the next
 * utterance.
 */
package com.fenbenix.kolinsmart.mvp.model;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.AppContext;
import com.fenbenix.kolinsmart.app.NetErrorCode;
import com.fenbenix.kolinsmart.app.biz.AreaBiz;
import com.fenbenix.kolinsmart.bean.Page;
import com.fenbenix.kolinsmart.bean.SceneListBean;
import com.fenbenix.kolinsmart.bean.SceneRspBean;
import com.fenbenix.kolinsmart.bean.VoiceCtrlBean;
import com.fenbenix.kolinsmart.bean.VoiceCtrlRsp;
import com.fenbenix.kolinsmart.di.module.entity.AreaBean;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.WrapperReqEntity;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.SpeechContract;
import com.fenbenix.kolinsmart.mvp.presenter.SpeechPresenterImpl;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.FileUtil;
import com.fenbenix.kolinsmart.utils.SPUtils;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.fenbenix.netlib.retrofit.utils.NetworkUtils;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIEvent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.aiui.AIUIMessage;
import com.iflytek.cloud.SpeechUtility;
import com.superlog.SLog;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpeechModelImpl implements SpeechContract.Model, AIUIListener  {
    /**
     * Sent with both the start and stop audio messages; the pers_param uid is left empty.
     */
    private static final String audioParam = "sample_rate=16000,data_type=audio,pers_param={\"uid\":\"\"}";
    AIUIAgent aiuiAgent;   //语音助手引擎
    /**
     * Last state reported by a state event (case 3 in onEvent); it is 0 until the first such
     * event, and sendMessage treats any value other than 3 as needing a wake message.
     */
    private int aiuiState;   //aiui引擎 的 状态
    /**
     * Receives recognised text through voiceToText and every server reply or error text through
     * ctrlResutl.
     */
    SpeechPresenterImpl presenter;
    /**
     * Set in initAiuiService and used for resources, toasts and the network check, so it is null
     * until then.
     */
    Context ctx;
    //对Rxjava io 主线程的管理 方便最后销毁用
    CompositeDisposable disposables;
    /**
     * Set when the server answers 3001 or 3002, read in parseJson when the next result has rc 4,
     * and cleared after each parsed result that carries an intent.
     */
    private boolean ambiguity;//标志对话的是 二义性
    /**
     * Taken from the server's data.type together with ambiguity, and sent as the type field of the
     * VoiceSession request.
     */
    private String ambiguityType; //二义性的类型
    /**
     * Only stores the presenter; ctx, disposables and the agent are all set up later by
     * initAiuiService.
     */
    public SpeechModelImpl(SpeechPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Activity 结束 释放资源
     */
    @Override
    public void onDestroy() {
        // The agent is built asynchronously, so it can still be null if the activity ends before
        // the config has been read.
        if (aiuiAgent != null) {
            aiuiAgent.destroy();
        }
        // Cancels the subscriptions added by initAiuiService, startRecord, stopRecord and
        // parseJson, including a pending delayed toast.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Must run before startRecord, stopRecord or any sync, because it creates disposables.
     * aiuiAgent stays null until the config has been read on an io thread. The RxJava error
     * handler set here is process-wide and logs every error that reaches it.
     */
    public void initAiuiService(final Context context) {
        this.ctx = context;
        // A fresh container on each init; onDestroy disposes it, so init must run again before the
        // model is reused.
        disposables = new CompositeDisposable();
        //忽略异常处理
        RxJavaPlugins.setErrorHandler(e -> SLog.e(e.toString()));

        final String appId = context.getString(R.string.aiui_id);  //获取APPID
        // The cache is updated only after the msc directory is deleted, so later starts with the
        // same id skip this branch.
        if (!SPUtils.getString("aiui_id").equals(appId)) {  //说明 改变了aiui账号  删去原来的资源即可
            FileUtil.delFile(new File(Environment.getExternalStorageDirectory(), "msc"));
            SLog.i("因为aiui的appid不一致,需要删除 msc目录");
            SPUtils.putString("aiui_id", appId);  //再把 记录进 缓存文件
        }

        // Registers the id on the calling thread; the io-thread map below registers the same id
        // again before the agent is built.
        SpeechUtility.createUtility(context, "appid=" + appId);

        disposables.add(Observable.just(appId)
                .subscribeOn(Schedulers.io())
                .map(id -> {
                            //注册appid
                            SpeechUtility.createUtility(context, "appid=" + id);
                            SLog.i("注册appid= " + id);
                            // 读取assets目录下的aiui配置文件
                            InputStream is = context.getResources().getAssets().open("cfg/aiui_phone.cfg");
                            // available() is used as the buffer size and a single read fills it;
                            // the bytes are decoded with the platform default charset.
                            int lenght = is.available();
                            byte[] buffer = new byte[lenght];
                            is.read(buffer);
                            is.close();
                            return new String(buffer);
                        }
                )
                .subscribe(cfg -> {
                    //创建AIUIAgent
                    aiuiAgent = AIUIAgent.createAgent(context, cfg, SpeechModelImpl.this);
                    SLog.i("createAgent");
                    aiuiAgent.sendMessage(new AIUIMessage(5, 0, 0, null, null));   //启动AIUI服务
                    aiuiAgent.sendMessage(new AIUIMessage(7, 0, 0, "", null));//唤醒
                })
        );
    }

    /**
     * 获取场景列表
     */
    private void getSceneList() {

        //没有网络直接返回
        if (!NetworkUtils.isNetworkConnected(ctx)) {
            // Without a connection, a toast is shown and the scene word list is not synced for
            // this connection.
            Toast.makeText(ctx, ctx.getResources().getString(R.string.no_net_get_scene_list_fail), Toast.LENGTH_SHORT).show();
            return;
        }


        Map<String, Object> mapSend = new HashMap<>();
        Page page = new Page(200, 1);
        mapSend.put("page", page);

        // The body has the shape {action: ScenePage, data: {page: ...}}, the same action/data
        // envelope as the other requests here.
        Map<String, Object> rootMap = new HashMap<>();
        rootMap.put("action", "ScenePage");
        rootMap.put("data", mapSend);
        AWApi.getAPI().ScenePage(MyRequestBody.create(rootMap))
                .compose(RxBus.subOnIO())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<SceneListBean>>() {
                    @Override
                    public void onNext(WrapperRspEntity<SceneListBean> sceneListBeanWrapperRspEntity) {
                        // Only status 1 counts as success; any other status logs the server
                        // message and syncs nothing.
                        if (1 == sceneListBeanWrapperRspEntity.status) {
                            ArrayList<SceneRspBean> list = sceneListBeanWrapperRspEntity.getData().getList();

                            // A null list skips the sync; an empty list still syncs, sending an
                            // empty string.
                            if (list != null) {
                                StringBuilder builder = new StringBuilder();
                                for (SceneRspBean sceneRspBean : list) {

                                    // Each scene becomes one JSON line; JSONObject.quote escapes
                                    // and wraps the name, so a scene named Movie gives
                                    // {"sceneName":"Movie"}.
                                    String sceneName = sceneRspBean.getSceneName();
                                    //每个场景生成一行
                                    builder.append("{\"sceneName\":" + JSONObject.quote(sceneName) + "}").append("\n");

                                }

                                //这里需要去 把最后一个空行 去掉 影响识别效果
                                syncDynamicRes(builder.toString().trim(),"SKILLCTRL.dynamic_scene_name");

                            }
                        } else {
                            SLog.i("获取场景列表失败: " + "ERR: " + sceneListBeanWrapperRspEntity.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Failures are only logged and nothing is synced.
                        SLog.i("获取场景列表失败" + throwable.getMessage());
                    }
                });

    }

    /**
     * 上传 声音字典 参数,contents 为参数内容
     * @param contents  每行一条json的内容
     * @param resName
     */
    private void syncDynamicRes(String contents,String resName) {
        // Builds {param: {appid, id_name: uid, res_name}, data: base64(contents)} and sends it as
        // UTF-8 bytes; any JSON or encoding exception is logged and that sync is dropped.
        try {
            //第一步构造params
            JSONObject content = new JSONObject();
            // This appid comes from R.string.app_id, a different resource from the aiui_id used to
            // register the agent.
            JSONObject paramsJson = new JSONObject();
            //同步appid
            paramsJson.put("appid", ctx.getString(R.string.app_id));
            //同步业务id（默认uid）
            paramsJson.put("id_name", "uid");
            //同步资源类型
            paramsJson.put("res_name", resName);//用户自定义词表
            //第二步加入到content中
            content.put("param", paramsJson);
            //需base64
            content.put("data", Base64.encodeToString(contents.getBytes(), Base64.NO_WRAP));
            // contents.getBytes() above uses the platform default charset, while the outer JSON is
            // encoded explicitly as UTF-8.
            byte[] dta = content.toString().getBytes("utf-8");
            //发送同步资源消息
            AIUIMessage aiuiMessage = new AIUIMessage(13, 3, 0, "", dta);
            sendMessage(aiuiMessage);
            SLog.i("同步动态实体: " + contents);
        } catch (Exception e) {
            e.printStackTrace();
            SLog.e(e.toString());
        }
    }


    /**
     * 因为每次 需要 先判断 唤醒，才能发送消息  所有统一判断
     *
     * @param msg
     */
    private void sendMessage(AIUIMessage msg) {
        //每次 要 先判断唤醒状态，然后发才发 消息
        if (aiuiState != 3) {
            // The wake message is sent immediately before msg, without waiting for a state change
            // to confirm it.
            aiuiAgent.sendMessage(new AIUIMessage(7, 0, 0, "", null));
        }
        // Requires aiuiAgent to be set, which happens only after the io-thread setup in
        // initAiuiService has finished.
        aiuiAgent.sendMessage(msg);
    }


    /**
     * 开始录音
     */
    public void startRecord() {
        //录音 也放子线程 防止 卡主线程
        disposables.add(Observable.just("")
                .observeOn(Schedulers.io())
                .subscribe(s -> sendMessage(new AIUIMessage(22, 0, 0, audioParam, null)))
        );
    }

    /**
     * 停止写入语音
     */
    public void stopRecord() {
        // observeOn moves the subscriber to an io thread, so sendMessage does not run on the
        // caller's thread.
        disposables.add(Observable.just("")
                .observeOn(Schedulers.io())
                .subscribe(s -> {
                    SLog.i("停止发送语音数据");
                    sendMessage(new AIUIMessage(23, 0, 0, audioParam, null));
                })
        );
    }

    /**
     * 发送给自己的服务器
     * @param voiceCtrlBean
     */
    public void sendMsgToServer(VoiceCtrlBean voiceCtrlBean) {
        //发送操作数据给自己的服务器 进行解析
        //1.构建实体WrapperReqEntity
        WrapperReqEntity<VoiceCtrlBean> wrapReq = new WrapperReqEntity<VoiceCtrlBean>();
        wrapReq.setAction("voiceControl");
        wrapReq.setData(voiceCtrlBean);

        // Replies are delivered on the main thread, so the presenter is called from there.
        AWApi.getAPI().sendVoiceCtrl(MyRequestBody.create(wrapReq))
                .compose(RxBus.subOnMain())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<VoiceCtrlRsp>>() {
                    @Override
                    public void onNext(WrapperRspEntity<VoiceCtrlRsp> voiceCtrlRspWrapperRspEntity) {
                        // Status 1 passes the server's msg straight to the presenter.
                        if (voiceCtrlRspWrapperRspEntity.status == 1) {
                            presenter.ctrlResutl(voiceCtrlRspWrapperRspEntity.msg);
                        } else {  //出现错误了，错误代码=》错误内容
                            // 3001 and 3002 mark the request as ambiguous: the flag and data.type
                            // are stored so the next rc 4 result goes to VoiceSession instead of
                            // being reported as not understood.
                            if (voiceCtrlRspWrapperRspEntity.status == 3002 || voiceCtrlRspWrapperRspEntity.status == 3001) {
                                ambiguity = true;
                                ambiguityType = voiceCtrlRspWrapperRspEntity.data.type;
                            }
                            // A known status maps to a local message; an empty mapping falls back
                            // to the server's msg.
                            String errMsg = NetErrorCode.getErrorMsg(voiceCtrlRspWrapperRspEntity.status);
                            if ("".equals(errMsg)) {
                                errMsg = voiceCtrlRspWrapperRspEntity.msg;
                            }
                            if (voiceCtrlRspWrapperRspEntity.data != null) {
                                StringBuilder builder = new StringBuilder(errMsg);
                                // Candidate names from the server are appended on a new line in
                                // Arrays.toString form, for example "msg\n[Lamp, Lamp 2]".
                                if (voiceCtrlRspWrapperRspEntity.data.name_list != null && voiceCtrlRspWrapperRspEntity.data.name_list.length != 0) {
                                    builder.append("\n");
                                    builder.append(Arrays.toString(voiceCtrlRspWrapperRspEntity.data.name_list));
                                }
                                presenter.ctrlResutl(builder.toString());
                            } else {
                                presenter.ctrlResutl(errMsg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        SLog.e(throwable.getMessage());
                        // Network and parse failures show a generic operation-failed text instead
                        // of the error itself.
                        presenter.ctrlResutl(AppContext.getContext().getResources().getString(R.string.operation_fail));
                    }
                });
    }


    //连接上AIUI服务器后 同步区域、设备和场景的名字
    private void sendParamToAIUI() {
        // The area and device lists are synced only when this load succeeds, in its callback.
        AreaBiz.loadHomeData(ctx, new KolinRxJavaObserver<WrapperRspEntity<ArrayList<AreaBean>>>() {
            @Override
            public void onNext(WrapperRspEntity<ArrayList<AreaBean>> arrayListWrapperRspEntity) {
                ArrayList<AreaBean> beans = arrayListWrapperRspEntity.data;
                // beans and each area's device list are used without null checks, so the response
                // must contain both.
                int size = beans.size();
                StringBuilder dynamicFile = new StringBuilder();
                StringBuilder areaBuilder = new StringBuilder();
                for (int i = 0; i < size; i++) {
                    String areaName = beans.get(i).getAreaName();
                    // An area named Kitchen gives the line {"area":"Kitchen"}; device titles go
                    // into a separate builder, so two resources are synced.
                    areaBuilder.append("{\"area\":" + JSONObject.quote(areaName) + "}").append("\n");

                    List<RemoteControl> devicesBeans = beans.get(i).getRemoteControl();
                    int devicesCount = devicesBeans.size();
                    for (int j = 0; j < devicesCount; j++) {
                        String devName = devicesBeans.get(j).getTitle();
                        //每个设备生成一行
                        dynamicFile.append("{\"deviceName\":" + JSONObject.quote(devName) + "}").append("\n");
                    }

                }
                //这里需要去 把最后一个空行 去掉 影响识别效果
                syncDynamicRes(areaBuilder.toString().trim(), "SKILLCTRL.dynamic_area_name");
                // Both syncs run even when there is nothing to send, which sends an empty string
                // for areas or devices.
                syncDynamicRes(dynamicFile.toString().trim(), "SKILLCTRL.dynamic_device_name");

            }
        });
        // Started right after the area request rather than from its callback, so the scene sync
        // does not wait for the area load.
        getSceneList();

    }


    /**
     * Runs on io threads: it turns the event's info JSON into the NLP result, builds and sends a
     * voice command, and passes the recognised text to the presenter on the main thread. Each
     * stage passes a value on so that empty results fall through: a missing nlp entry gives an
     * empty JSONObject, that gives empty text, and the last step ignores empty text.
     */
    private void parseJson(AIUIEvent event) {
        //当得到NLP语义结果，进行理解

        disposables.add(Observable.just(event)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(event1 -> new JSONObject(event1.info))
                .map(infoJson -> {
                    //解析得到语义结果

                    JSONObject data = infoJson.getJSONArray("data").getJSONObject(0);
                    // Only the first data entry and its first content entry are read; the result
                    // body is stored in event.data under the key given by cnt_id.
                    JSONObject param = data.getJSONArray("content").getJSONObject(0);
                    JSONObject resultJson = new JSONObject();
                    // Without cnt_id, or when params.sub is not nlp, the empty resultJson is
                    // returned and no command is sent.
                    if (param.has("cnt_id")) {
                        //找到nlp_0的任务
                        String cnt_id = param.getString("cnt_id");
                        JSONObject cntJson = data.getJSONObject("params");
                        String sub = cntJson.optString("sub");
                        if ("nlp".equals(sub)) {//判断 是nlp 任务
                            // The bytes stored under cnt_id are decoded as UTF-8 into the NLP
                            // result JSON.
                            resultJson = new JSONObject(new String(event.data.getByteArray(cnt_id), "utf-8"));
                        }
                    }
                    return resultJson;
                })
                .map(resultJson -> {
                    String text = "";

                    // An empty result, or one with no intent, returns empty text before ambiguity
                    // is reset, so any pending ambiguity is kept.
                    if (resultJson.length() == 0) {
                        return text;
                    }

                    SLog.w(resultJson.toString());
                    if (null == resultJson.optJSONObject("intent")) {
                        return text;
                    }
                    // text is the recognised sentence; it is returned for display whatever the rc
                    // value is.
                    text = resultJson.optJSONObject("intent").optString("text");
                    //RC为0  或4(出错) 返回原话
                    if (resultJson.optJSONObject("intent").has("rc") && resultJson.optJSONObject("intent").getInt("rc") == 0) {
                        JSONArray slots = null;
                        JSONObject semanticJson = null;
                        //从SEMnatic中拿实体
                        JSONArray semanticArray = resultJson.optJSONObject("intent").optJSONArray("semantic");
                        String action = "";
                        String deviceType = "";
                        String area = "";
                        String scene = "";
                        String deviceName = "";
                        boolean isCtrlAll = false;
                        if (semanticArray != null) {
                            // Only the first semantic entry is used, and its slots fill the
                            // command fields.
                            semanticJson = semanticArray.getJSONObject(0);
                            SLog.i(semanticJson.toString());
                            slots = semanticJson.getJSONArray("slots");

                            int slotslen = slots.length();
                            // Each slot is tested against the slot names in a fixed order and the
                            // first match wins; a later slot with the same name overwrites the
                            // earlier value.
                            for (int i = 0; i < slotslen; i++) {
                                String name = slots.getJSONObject(i).optString("name");
                                String normValue = slots.getJSONObject(i).optString("normValue");
                                String value = slots.getJSONObject(i).optString("value");

                                String currentVal = getValue(normValue, value);

                                if (isOption(name)) {
                                    action = currentVal;
                                } else if (isDeviceName(name)) {
                                    deviceName = currentVal;
                                } else if (isScene(name)) {
                                    // A scene slot sets type -1; a later Device slot in the same
                                    // result would replace it with 0.
                                    deviceType = "-1";//场景 type 固定 -1
                                    scene = currentVal;
                                } else if (isDevice(name)) {
                                    // getDeviceType returns 0 for every input, so a Device slot
                                    // always gives the type "0".
                                    deviceType = "" + getDeviceType(currentVal);
                                } else if (isPlace(name)) {
                                    area = currentVal;
                                } else if (isTempValue(name)) {

                                    // The temperature is carried in the scene field, and
                                    // SetTemperature is used only if no Option slot came earlier;
                                    // an Option slot that comes later still overrides it.
                                    scene = currentVal;
                                    if (action.isEmpty()) {
                                        action = "SetTemperature";
                                    }
                                } else if (isCtrlAll(name)) {
                                    isCtrlAll = true;
                                }
                            }

                        }

                        // An rc 0 result with empty text sends nothing to the server.
                        if (!text.isEmpty()) {
                            // Example: slots Option=open, area=Kitchen and DeviceName=Lamp give
                            // action open, area Kitchen and deviceName Lamp, with empty type and
                            // scene and isCtrlAll false.
                            VoiceCtrlBean voiceCtrlBean = new VoiceCtrlBean(action, deviceType, area, scene, text, deviceName, isCtrlAll);
                            sendMsgToServer(voiceCtrlBean);
                        }

                    } else if(resultJson.optJSONObject("intent").optInt("rc") == 4) {
                        //如果之前是二义性的 讲二义性结果 发给服务器
                        if(ambiguity) {
                            // After an ambiguous reply, an rc 4 result is treated as the answer to
                            // it and sent with the stored type.
                            sendAmbiguityMsgToServer(text);
                        } else {
                            // Otherwise the not-understood message is shown on the main thread
                            // after a 100 ms delay.
                            disposables.add(Observable.just("")
                                    .delay(100, TimeUnit.MILLISECONDS)
                                    .compose(RxBus.subOnMain())
                                    .subscribe(s7 -> presenter.ctrlResutl(ctx.getResources().getString(R.string.unidentification_what_you_say)))
                            );
                        }
                    }
                    // Reached for every result with an intent, whatever its rc, so ambiguity
                    // carries over only to the next such utterance.
                    ambiguity = false;
                    return text;
                })
                .compose(RxBus.subOnMain())
                .subscribe(text -> {
                    // Empty text from any of the early returns above is not passed on.
                    if (!TextUtils.isEmpty(text))
                        presenter.voiceToText(text);
                }));
    }

    /**
     * 获取实际 掌柜说 设备的名字
     * @param normValue
     * @param value
     * @return
     */
    private String getValue(String normValue, String value) {
        //优先 取 normValue，
        String currentVal;
        // TextUtils.isEmpty also covers null; for example, normValue "" and value "kitchen" give
        // "kitchen", while normValue "Kitchen" always wins.
        if (TextUtils.isEmpty(normValue)) {//没有 标准值，取 value value 保存的是用户说的值
            currentVal = value;
        } else {//有标准值 用标准值
            currentVal = normValue;
        }
        return currentVal;
    }

    /**
     * 二义性理解之后，发送给服务器
     * @param text
     */
    private void sendAmbiguityMsgToServer(String text) {
        // The follow-up text is sent as both text and value, together with the type stored from
        // the earlier 3001 or 3002 reply.
        RequestBody body = new RequestBuilder("VoiceSession")
                .putData("text", text)
                .putData("type", ambiguityType)
                .putData("value", text)
                .build();
        AWApi.getAPI().voiceSession(body)
                .compose(RxBus.subOnMain())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<VoiceCtrlRsp>>() {
                    @Override
                    public void onNext(WrapperRspEntity<VoiceCtrlRsp> voiceCtrlRspWrapperRspEntity) {
                        // Status handling matches sendMsgToServer, so another 3001 or 3002 sets
                        // ambiguity again for a further round.
                        if (voiceCtrlRspWrapperRspEntity.status == 1) {
                            presenter.ctrlResutl(voiceCtrlRspWrapperRspEntity.msg);
                        } else {  //出现错误了，错误代码=》错误内容
                            if (voiceCtrlRspWrapperRspEntity.status == 3002 || voiceCtrlRspWrapperRspEntity.status == 3001) {
                                ambiguity = true;
                                ambiguityType = voiceCtrlRspWrapperRspEntity.data.type;
                            }
                            String errMsg = NetErrorCode.getErrorMsg(voiceCtrlRspWrapperRspEntity.status);
                            if ("".equals(errMsg)) {
                                errMsg = voiceCtrlRspWrapperRspEntity.msg;
                            }
                            if (voiceCtrlRspWrapperRspEntity.data != null) {
                                StringBuilder builder = new StringBuilder(errMsg);
                                if (voiceCtrlRspWrapperRspEntity.data.name_list != null && voiceCtrlRspWrapperRspEntity.data.name_list.length != 0) {
                                    builder.append("\n");
                                    builder.append(Arrays.toString(voiceCtrlRspWrapperRspEntity.data.name_list));
                                }
                                presenter.ctrlResutl(builder.toString());
                            } else {
                                presenter.ctrlResutl(errMsg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Unlike sendMsgToServer, a failure here shows nothing to the user.
                        super.onError(throwable);
                    }
                });

    }

    /**
     * The slot-name tests used by parseJson are exact, case-sensitive matches that accept null;
     * area and scene are lower-case, while the other names are capitalised.
     */
    private boolean isOption(String name) {
        return TextUtils.equals(name, "Option");
    }

    private boolean isPlace(String name) {
        return TextUtils.equals(name, "area");
    }

    private boolean isTempValue(String name) {
        return TextUtils.equals(name, "TempValue");
    }

    private boolean isCtrlAll(String name) {
        return TextUtils.equals(name, "AllDeviceAction");
    }

    private boolean isDeviceName(String name) {
        return TextUtils.equals(name, "DeviceName");
    }

    private boolean isDevice(String name) {
        return TextUtils.equals(name, "Device");
    }

    private boolean isScene(String name) {
        return TextUtils.equals(name, "scene");
    }

    //设备类型暂不区分，统一返回 0
    private int getDeviceType(String device) {
        return 0;
    }

    /**
     * Dispatches agent events by type: results go to parseJson, state updates feed aiuiState, a
     * server connection triggers the word-list sync and errors reset the agent. All other event
     * types are only logged.
     */
    @Override
    public void onEvent(AIUIEvent event) {
        switch (event.eventType) {
            case 4://唤醒
                SLog.i("AIUIConstant.EVENT_WAKEUP");
                break;

            case 1://结果
                parseJson(event);
                break;

            case 2://出错
                SLog.i("AIUIConstant.EVENT_ERROR, 需要重置aiui服务");
                //重置aiui服务
                aiuiAgent.sendMessage(new AIUIMessage(4, 0, 0, null, null));
                aiuiAgent.sendMessage(new AIUIMessage(8, 0, 0, null, null));
                break;

            case 5://休眠
                SLog.i(" AIUIConstant.EVENT_SLEEP");
                break;

            // Runs on every connection, so the names are synced again after each reconnect.
            case 13:  //连接到服务端
                SLog.i("AIUIConstant.EVENT_CONNECTED_TO_SERVER 连接上AIUI服务器");
                //同步区域、设备和场景的名字
                sendParamToAIUI();

                break;

            case 14:
                SLog.i("AIUIConstant.EVENT_SERVER_DISCONNECTED 断开AIUI服务器");
                break;

            case 9:
                SLog.i("AIUIConstant.EVENT_AUDIO");
                break;

            case 3://状态
                SLog.i("AIUIConstant.EVENT_STATE aiui state: " + event.arg1);
                // arg1 holds the new state, which sendMessage compares with 3.
                aiuiState = event.arg1;
                break;

            case 8://命令返回
                String syncSid = "";
                // Whatever arg2 is, the sid is read only when sync_dtype is 3, the type that
                // syncDynamicRes sends; arg2 is logged as the sync result.
                int syncType = event.data.getInt("sync_dtype");
                if (0 == event.arg2) {
                    if (3 == syncType) {
                        syncSid = event.data.getString("sid");
                    }
                } else {
                    if (3 == syncType) {
                        syncSid = event.data.getString("sid");
                    }
                }
                SLog.i("AIUIConstant.EVENT_CMD_RETURN " + "同步资源结果 e.arg2: %d ,syncSid: %s", event.arg2, syncSid);
                break;
            case 10:
                SLog.i("AIUIConstant.EVENT_PRE_SLEEP 即将休眠");
                break;

            case 7:
                SLog.i("AIUIConstant.EVENT_BIND_SUCCESS");
                break;

            case 1000:
                SLog.i("AIUIConstant.EVENT_CAE_PLAIN_TEXT");
                break;

            case 11:
                SLog.i("AIUIConstant.EVENT_START_RECORD 开始录制");
                break;

            case 12:
                SLog.i("AIUIConstant.EVENT_STOP_RECORD 停止录制");
                break;

            case 1001:
                SLog.i("AIUIConstant.EVENT_PUSH_MESSAGE");
                break;
        }

    }
}
