/*
 * Runs a push-to-talk voice control screen for the area passed in the starting intent, using the
 * iFlytek AIUI agent for recognition and semantic results. initData sets up the speech engine,
 * volume popup, chat-bubble adapter and touch listener, and asynchronously loads the scene list
 * into mSceneList. Pressing the talk area asks for permissions, then lazily creates the agent and
 * starts recording; releasing stops it after a short delay. The AIUIListener shows user text and
 * answers in the list, and passes each intent with the scenes and area to
 * SpeechProcess.intentProcess. It also drives the volume icon through mHandler.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.bean.Page;
import com.fenbenix.kolinsmart.bean.SceneBean;
import com.fenbenix.kolinsmart.bean.SceneListBean;
import com.fenbenix.kolinsmart.bean.SceneRspBean;
import com.fenbenix.kolinsmart.di.component.DaggerSpeechComponent;
import com.fenbenix.kolinsmart.di.module.SpeechModule;
import com.fenbenix.kolinsmart.di.module.entity.AreaBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.callbacks.BaseAreaCallback;
import com.fenbenix.kolinsmart.mvp.contract.SpeechContract;
import com.fenbenix.kolinsmart.mvp.presenter.SpeechPresenter;
import com.fenbenix.kolinsmart.mvp.ui.adapter.SpeechListViewAdapter;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.outsideremotelib.speech.PopupWindowFactory;
import com.fenbenix.kolinsmart.outsideremotelib.speech.SpeechProcess;
import com.fenbenix.kolinsmart.utils.FileUtil;
import com.fenbenix.kolinsmart.utils.PermissionUtils;
import com.fenbenix.kolinsmart.utils.SPUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.fenbenix.netlib.retrofit.MyRequestBody;
import com.fenbenix.netlib.retrofit.utils.NetworkUtils;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIEvent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.aiui.AIUIMessage;
import com.iflytek.cloud.SpeechUtility;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.superlog.SLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressWarnings("ALL")
public class SpeechActivity extends BaseActivity<SpeechPresenter> implements SpeechContract.View {

    public
    @BindView(R.id.lv_speech_list)
    ListView speechList;
    @BindView(R.id.speech_pb)
    public ProgressBar progressBar;
    @BindView(R.id.speech_rl)
    RelativeLayout speechRl;
    @BindView(R.id.iv_tip_voice)
    ImageView ivTipVoice;
    @BindView(R.id.speech_start_iv)
    ImageView speechStartIv;
    @BindView(R.id.speech_stop_rl)
    RelativeLayout speechStopRl;
    private SpeechListViewAdapter mAdapter;
    //声音
    private ImageView VolumeView;
    /**
     * Popup holding VolumeView; shown and dismissed by agent events 11 and 12.
     */
    PopupWindowFactory mVoicePop;
    /**
     * Created lazily by checkAIUIAgent on the first press, and released and reset to null in
     * onDestroy.
     */
    private AIUIAgent mAIUIAgent = null;
    /**
     * Last state value reported by agent event 3; startVoiceNlp skips its type 7 message only
     * while this equals 3.
     */
    private int mAIUIState = 1;
    /**
     * Area read from the intent extra "voice_area"; passed to every intentProcess call.
     */
    private AreaBean bean;

    /**
     * Filled once by getSceneList and only appended to, so it stays empty when there is no network
     * or the request fails.
     */
    private ArrayList<SceneBean> mSceneList = new ArrayList<>();

    @BindView(R.id.speech_root_fl)
    FrameLayout speechRootFl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a SpeechModule bound to this
        // view, then injects the presenter through SpeechActivity_MembersInjector.
        DaggerSpeechComponent
                .builder()
                .appComponent(appComponent)
                .speechModule(new SpeechModule(this))
                .build()
                .inject(this);
    }

    /**
     * 沉浸式处理
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        // Pads the toolbar under the status bar; dark font is set first so it applies on init.
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.xr_activity_speech;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // init must run first: it registers the speech utility, builds the popup and volume images
        // the listeners use, and reads the area bean. The adapter must exist before any result
        // event adds bubbles.
        init();
        initSpeechList();
        getSceneList();
        initListener();
    }

    private void init() {
        // When the stored aiui_id differs from the resource value (including the first run), the
        // cached "msc" folder on external storage is deleted and the new id is stored, so the
        // delete happens once per id change.
        if (!SPUtils.getString("aiui_id").equals(getString(R.string.aiui_id))){
            File del = new File(Environment.getExternalStorageDirectory(), "msc");
            FileUtil.delFile(del);
            Log.i(TAG, "init: 删除msc目录");
            SPUtils.putString("aiui_id", getString(R.string.aiui_id));
        }

        // Registers the speech utility with the appid from resources; this must happen before any
        // agent is created.
        SpeechUtility.createUtility(this, "appid=" + getString(R.string.aiui_id));
        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

        //录音音量弹窗
        View popView = View.inflate(SpeechActivity.this, R.layout.xr_voice_icon, null);
        VolumeView = (ImageView) popView.findViewById(R.id.iv_recording_icon);
        mVoicePop = new PopupWindowFactory(SpeechActivity.this, popView);

        // The intent must carry an AreaBean under "voice_area"; the toast and log below call
        // methods on it directly.
        bean = (AreaBean) getIntent().getSerializableExtra("voice_area");

        ToastUtill.showToast(this, getString(R.string.selected_) + bean.getAreaName() + "”");
        Log.e(TAG, bean.toString());

        // Five volume levels indexed 0 to 4 by mHandler's message what value.
        micImages = new Drawable[]{getResources().getDrawable(R.drawable.an_voice_1),
                getResources().getDrawable(R.drawable.an_voice_2),
                getResources().getDrawable(R.drawable.an_voice_3),
                getResources().getDrawable(R.drawable.an_voice_4),
                getResources().getDrawable(R.drawable.an_voice_5)};
    }


    private void getSceneList() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            Toast.makeText(this, R.string.no_net_get_scene_list_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        // Requests a single page built from Page(200, 1); scenes beyond what that page returns are
        // not loaded.
        final Page page = new Page(200, 1);
        Map<String, Page> dataMap = new HashMap<>();
        dataMap.put("page", page);
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("action", "ScenePage");
        requestMap.put("data", dataMap);
        AWApi.getAPI().ScenePage(MyRequestBody.create(requestMap))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new KolinRxJavaObserver<WrapperRspEntity<SceneListBean>>() {
                    @Override
                    public void onNext(WrapperRspEntity<SceneListBean> entity) {
                        // Only status 1 is treated as success; any other status is logged with its
                        // message and leaves mSceneList unchanged.
                        if (1 == entity.getStatus()) {
                            ArrayList<SceneBean> sceneBeans = new ArrayList<>();
                            ArrayList<SceneRspBean> list = entity.getData().getList();
                            Log.i(TAG, "场景列表："+entity.getData());
                            if (list != null) {
                                for (SceneRspBean sceneListBean : list) {
                                    SceneBean sceneBean = new SceneBean();
                                    sceneBean.setId(sceneListBean.getId());
                                    sceneBean.setTitle(sceneListBean.getSceneName());
                                    sceneBeans.add(sceneBean);
                                }
                                // Appended rather than replaced; each SceneBean carries only the
                                // id and scene name used later when matching intents.
                                mSceneList.addAll(sceneBeans);
                            }
                        } else {
                            Log.i(TAG, "获取场景列表失败: ERR: " + entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i(TAG, "获取场景列表失败" + e.getMessage());

                    }
                });
    }


    /**
     * Holding the talk area records and releasing it stops; returning true consumes ACTION_DOWN so
     * the matching ACTION_UP is delivered here.
     */
    View.OnTouchListener mVoiceBtnTouchLister = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Recording starts only from the permission success callback, after storage,
                    // phone state and audio permissions are granted; errors go to the presenter's
                    // error handler.
                    PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            startVoice();
                        }
                    }, new PermissionUtils.Permission(SpeechActivity.this), mPresenter.mErrorHandler,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                }
                break;
                case MotionEvent.ACTION_UP: {
                    // stopVoice runs 300 ms after release, so audio spoken just before lifting the
                    // finger is still written.
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            stopVoice();
                        }
                    };
                    handler.postDelayed(runnable,300);
                }
                break;
                default:
                    break;
            }

            return true;
        }
    };

    private void initListener() {
        speechRl.setOnTouchListener(mVoiceBtnTouchLister);
    }

    private void stopVoice() {
        // If the agent cannot be created nothing is sent.
        if (!checkAIUIAgent()) {
            return;
        }

        stopVoiceNlp();

    }

    //开始会话
    private void startVoice() {
        if (!checkAIUIAgent()) {
            return;
        }
        startVoiceNlp();
    }

    private String getAIUIParams() {
        // Falls back to an empty string when the asset cannot be opened or read; the agent is then
        // created with empty parameters.
        String params = "";
        AssetManager assetManager = getResources().getAssets();
        try {
            InputStream ins = assetManager.open("cfg/aiui_phone.cfg");
            // Buffer is sized by available() and filled with one read call, and the bytes are
            // decoded with the platform default charset.
            byte[] buffer = new byte[ins.available()];

            ins.read(buffer);
            ins.close();

            params = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return params;
    }

    //检查讯飞语音识别代理是否已经创建
    private boolean checkAIUIAgent() {
        // Creation happens at most once while the field is non-null; any exception is printed and
        // leaves mAIUIAgent null.
        if (null == mAIUIAgent) {
            Log.i(TAG, "create aiui agent");

            try {
                mAIUIAgent = AIUIAgent.createAgent(this, getAIUIParams(), mAIUIListener);
                // A type 5 message is sent right after creation, and only then.
                AIUIMessage startMsg = new AIUIMessage(5, 0, 0, null, null);
                mAIUIAgent.sendMessage(startMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (null == mAIUIAgent) {
            Log.i(TAG, "创建 AIUI Agent 失败！");
        }
        // True when an agent exists, letting callers return early instead of sending to null.
        return null != mAIUIAgent;

    }

    private void startVoiceNlp() {
        // Resets the volume icon to the quietest image (index 0) before recording begins.
        mHandler.sendEmptyMessage(0);
        // With the initial state of 1, the first press always sends the type 7 message; it is
        // skipped only after a state event has set 3.
        if (3 != this.mAIUIState) {
            AIUIMessage wakeupMsg = new AIUIMessage(7, 0, 0, "", null);
            SLog.w("start voice nlp ");
            mAIUIAgent.sendMessage(wakeupMsg);
        }
        // 打开AIUI内部录音机，开始录音
        String params = "sample_rate=16000,data_type=audio";
        AIUIMessage writeMsg = new AIUIMessage(22, 0, 0, params, null);
        mAIUIAgent.sendMessage(writeMsg);
    }

    private void stopVoiceNlp() {
        Log.i(TAG, "stop voice nlp");
        String params = "sample_rate=16000,data_type=audio";
        // Type 23 message with the same audio parameters used to start recording in startVoiceNlp.
        AIUIMessage writeMsg = new AIUIMessage(23, 0, 0, params, null);
        mAIUIAgent.sendMessage(writeMsg);
    }

    private AIUIListener mAIUIListener = new AIUIListener() {
        @Override
        public void onEvent(AIUIEvent event) {
            SLog.i("aiuilistener: event type " + event.eventType);
            switch (event.eventType) {
                // Event 3 only records arg1 as the current state; nothing else reacts to it here.
                case 3: {
                    // 状态事件
                    mAIUIState = event.arg1;
                }
                break;

                case 1: {
                    Log.i(TAG, "on event: " + event.eventType);
                    Log.e(TAG, "节点0");
                    // 结果事件
                    try {
                        // Expected shape: info holds data[0] with a params object and content[0];
                        // the content's cnt_id names the key in event.data whose bytes hold the
                        // result JSON.
                        JSONObject bizParamJson = new JSONObject(event.info);
                        JSONObject data = bizParamJson.getJSONArray("data").getJSONObject(0);
                        JSONObject params = data.getJSONObject("params");
                        JSONObject content = data.getJSONArray("content").getJSONObject(0);

                        // Content without cnt_id is ignored and only the trace logs run.
                        if (content.has("cnt_id")) {
                            String cnt_id = content.getString("cnt_id");
                            // Result bytes are decoded as UTF-8 before being parsed as JSON.
                            JSONObject cntJson = new JSONObject(new String(event.data.getByteArray(cnt_id), "utf-8"));

                            String sub = params.optString("sub");
                            // Only results whose params.sub is "nlp" are shown or acted on; other
                            // result kinds are dropped.
                            if ("nlp".equals(sub)) {
                                // 解析得到语义结果
                                String resultStr = cntJson.optString("intent");
                                // The recognized sentence inside intent.text becomes the user's
                                // bubble; an empty text adds no bubble but the intent is still
                                // processed.
                                String nlpResult = cntJson.optJSONObject("intent").optString("text");
                                //语音会话内容
                                if (!TextUtils.isEmpty(nlpResult)) {
                                    mAdapter.addUserSpeech(nlpResult);
                                    speechList.setSelection(mAdapter.getCount());
                                }
                                SLog.w(resultStr);
                                Log.i(TAG + " intent", resultStr);
                                // intentProcess may return an immediate answer and may also report
                                // later through the callback, which adds "执行成功" or "执行失败" and
                                // hides the progress bar.
                                String anscer = SpeechProcess.intentProcess(progressBar, SpeechActivity.this, cntJson.optJSONObject("intent")
                                        , mSceneList, bean, new BaseAreaCallback() {
                                            @Override
                                            public void onSuccess() {
                                                // When mPresenter is null the callback returns
                                                // without touching the list or the progress bar.
                                                if (mPresenter == null) {
                                                    return;
                                                }
                                                if (progressBar != null) {
                                                    progressBar.setVisibility(View.GONE);
                                                }
                                                mAdapter.addAnswer("执行成功");
                                                speechList.setSelection(mAdapter.getCount());
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                if (mPresenter == null) {
                                                    return;
                                                }
                                                if (progressBar != null) {
                                                    progressBar.setVisibility(View.GONE);
                                                }
                                                mAdapter.addAnswer("执行失败");
                                                speechList.setSelection(mAdapter.getCount());
                                            }
                                        });
                                // Only a non-empty returned answer is added as a bubble;
                                // setSelection on the count scrolls to the newest entry.
                                if (anscer != null && anscer.length() > 0) {
                                    mAdapter.addAnswer(anscer);
                                    speechList.setSelection(mAdapter.getCount());

                                }
                            }
                        }
                        Log.e(TAG, "节点1");

                    } catch (Throwable e) {
                        // Any parsing or processing error, including a missing JSON key, is
                        // printed and the event is otherwise ignored.
                        e.printStackTrace();
                    }

                }
                break;

                case 6: {
                    if (1 == event.arg1) {
                        // When arg1 is 1, arg2 divided by 5 picks the volume image; for example
                        // arg2 17 gives 3 (an_voice_4), and arg2 30 gives 6, which mHandler clamps
                        // to 4.
                        mHandler.sendEmptyMessage(event.arg2 / 5);
                        Log.e(TAG, "onEvent:" + event.arg2);
                    }
                }
                break;

                case 4: {
                    showTip("进入识别状态");
                }
                break;

                case 2: {
                    Log.i(TAG, "on event: " + event.eventType);
                }
                break;

                // Shows the volume popup at the bottom of the root frame layout.
                case 11: {
                    Log.i(TAG, "on event: " + event.eventType);

                    mVoicePop.showAtLocation(speechRootFl, Gravity.BOTTOM, 0, 0);
                }
                break;
                // Hides the volume popup.
                case 12: {
                    mVoicePop.dismiss();
                }
                break;
                // arg1 13 with sync type 3 logs the schema sync outcome by retCode and sid; arg1
                // 24 with sync type 4 reads the result string.
                case 13: {
                    if (13 == event.arg1) {
                        int dtype = event.data.getInt("sync_dtype", -1);
                        int retCode = event.arg2;
                        if (dtype == 3) {
                            if (0 == retCode) {
                                Log.i(TAG, "schema数据同步成功，sid=" + event.data.getString("sid"));
                            } else {
                                Log.i(TAG, "schema数据同步出错" + event.arg2 + "，sid=" + event.data.getString("sid"));
                            }
                        }
                    } else if (24 == event.arg1) {
                        int dtype = event.data.getInt("sync_dtype", -1);
                        if (4 == dtype) {
                            String result = event.data.getString("result");
                        }
                    }
                }
                default: {
                }
                break;
            }
        }
    };

    /**
     * Created at field initialization, so it is bound to the thread constructing the activity and
     * updates VolumeView there.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Values above 4 are clamped to the last image; negative values are not clamped.
            if (msg.what > 4) {
                msg.what = 4;
            }
            VolumeView.setImageDrawable(micImages[msg.what]);

        }
    };

    /**
     * Assigned in init; mHandler indexes it by level.
     */
    private Drawable[] micImages;
    private Toast mToast;


    //语音会话的气泡
    private void initSpeechList() {
        mAdapter = new SpeechListViewAdapter(this);
        speechList.setAdapter(mAdapter);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 关闭时使用淡入淡出动画
     */
    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the fade replaces the default close transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mAIUIAgent) {
            // A type 6 message is sent before destroy, and the field is cleared so a later
            // checkAIUIAgent would create a new agent.
            AIUIMessage stopMsg = new AIUIMessage(6, 0, 0, null, null);
            mAIUIAgent.sendMessage(stopMsg);

            mAIUIAgent.destroy();
            mAIUIAgent = null;
        }
    }

    @OnClick({R.id.tv_back, R.id.iv_tip_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_tip_voice:
                // Shows the voice usage tip text from resources in a plain dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.tip_voice).create().show();
                break;
        }
    }

    private void showTip(final String str) {
        // Posted to the UI thread, so it can be called from the AIUI listener whatever thread it
        // runs on; the single mToast is reused so successive tips replace its text.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mToast.setText(str);
                mToast.show();
            }
        });
    }
}
