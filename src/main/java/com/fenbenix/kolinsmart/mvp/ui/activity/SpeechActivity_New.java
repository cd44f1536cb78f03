/*
 * Push-to-talk voice control screen: holding the speech button starts recording through the
 * presenter, and releasing it stops recording and spins a loading icon until recognized text
 * arrives or a timeout passes. Recognized text (voiceToText) and server replies (ctrlResult) are
 * appended as VoiceResultBean rows to one list shared with the adapter, and the ListView
 * auto-scrolls to each new row. A ViewSwitcher flips between the result list and a LinearLayout
 * panel, and the close icon and the example-command tip are updated to match. The isworking flag
 * blocks touches while loading, hasPermission gates recording on the microphone permission, and
 * every Rx subscription goes into one CompositeDisposable cleared in onDestroy.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.mvp.contract.SpeechContract;
import com.fenbenix.kolinsmart.mvp.presenter.SpeechPresenterImpl;
import com.fenbenix.kolinsmart.mvp.ui.adapter.SpeechListViewAdapter_New;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.utils.ActivityCollector;
import com.superlog.SLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SpeechActivity_New extends AppCompatActivity implements SpeechContract.View {
    /**
     * Set only by the RECORD_AUDIO request result; while it is false, touches only re-request the
     * permission instead of recording.
     */
    private boolean hasPermission = false;

    /**
     * Holds the permission, delay and result subscriptions so onDestroy can cancel them all
     * together.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.iv_close)
    ImageView closeView;

    @BindView(R.id.iv_speech)
    ImageView speechView;

    @BindView(R.id.tv_listen)
    ImageView listenView;

    @BindView(R.id.listen_layout)
    LinearLayout linearLayout;

    /**
     * Frame animation taken from listenView's background; it runs while the finger is down and is
     * stopped on release.
     */
    AnimationDrawable animationDrawable;

    /**
     * True from showLoading until hideLoading; while true, touchSpeechView swallows every event,
     * so a new recording cannot start during loading.
     */
    boolean isworking = false;

    Animation rotateAnimation;

    @BindView(R.id.lv_result)
    ListView listView;

    @BindView(R.id.ll_static_tip_layout)
    LinearLayout tipLayout;

    @BindView(R.id.tv_statetip)
    TextView tvStateTip;

    SpeechPresenterImpl presenter;

    RxPermissions permissions;
    @BindView(R.id.center_vierswitcher)
    ViewSwitcher viewSwitcher;

    SpeechListViewAdapter_New myadapter;

    /**
     * Rows shown by myadapter, which is given this same list, so adding to it and calling
     * notifyDataSetChanged is how rows appear.
     */
    ArrayList<VoiceResultBean> list;
    ArrayList<String> allAreaBean;

    /**
     * Time of the last ACTION_DOWN, compared on ACTION_UP to tell a short tap from a held press.
     */
    long touchtime;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xr_activity_speech_new);
        ButterKnife.bind(this);
        ActivityCollector.pushActivity(this);
        ImmersionBar.with(this).init();
        presenter = new SpeechPresenterImpl(this);
        permissions = new RxPermissions(this);
        // The request runs on each creation and its answer arrives later through the subscription,
        // so an early touch can still see hasPermission false.
        if (!hasPermission) {
            checkPermission();
        }

        // Must follow ButterKnife.bind, since listenView is null until then; the cast requires the
        // view's background to be an AnimationDrawable.
        animationDrawable = (AnimationDrawable) listenView.getBackground();
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.speech_loading);
        list = new ArrayList<>();
        allAreaBean = getIntent().getStringArrayListExtra("area");
        myadapter = new SpeechListViewAdapter_New(this);
        myadapter.setData(list);
        listView.setAdapter(myadapter);
        // ALWAYS_SCROLL makes each notifyDataSetChanged jump the list to the newest row at the
        // bottom.
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        // Builds the example-command tip shown while no results exist, one command per line.
        StringBuilder sb = new StringBuilder(getString(R.string.open_tv));
        sb.append("\n").append(getString(R.string.open_air_conditioner));
        sb.append("\n").append(getString(R.string.set_air_conditioner_to_20));
        sb.append("\n").append(getString(R.string.set_air_conditioner_arefaction));
        sb.append("\n").append(getString(R.string.close_bedroom_air_fan));
        sb.append("\n").append(getString(R.string.set_tv_volume_up));
        sb.append("\n").append(getString(R.string.open_go_home_scene));
        tvStateTip.setText(sb.toString());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen calls initAIUI again, not only the
        // first time.
        presenter.initAIUI();
    }

    @Override
    public void showLoading() {
        isworking = true;
        // Swaps the mic icon for the loading image and spins it; hideLoading reverses both and
        // restores the mic icon.
        speechView.setImageDrawable(getResources().getDrawable(R.drawable.img_loading));
        speechView.startAnimation(rotateAnimation);
    }

    @Override
    public void hideLoading() {
        isworking = false;
        speechView.clearAnimation();
        speechView.setImageDrawable(getResources().getDrawable(R.drawable.btn_voice2));
    }


    @OnClick(R.id.iv_tip_voice)
    public void showTipDialog(View view) {
        // showNext toggles between the two children, so the checks below read the child now shown:
        // on the LinearLayout the close icon becomes a back arrow and an empty-results tip is
        // hidden; on the ListView the close icon returns and the tip reappears only if the list is
        // empty.
        viewSwitcher.showNext();
        if (viewSwitcher.getCurrentView() instanceof LinearLayout) {
            closeView.setImageDrawable(getResources().getDrawable(R.drawable.nav_btn_voice_back));
            if (list.size() == 0) {
                tipLayout.setVisibility(View.GONE);
            }
        } else if (viewSwitcher.getCurrentView() instanceof ListView) {
            closeView.setImageDrawable(getResources().getDrawable(R.drawable.nav_btn_close));
            if (list.size() == 0) {
                tipLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.iv_close)
    public void onClose(View view) {
        // While the LinearLayout panel is shown, close acts as back and returns to the list
        // instead of finishing.
        if (viewSwitcher.getCurrentView() instanceof LinearLayout) {
            closeView.setImageDrawable(getResources().getDrawable(R.drawable.nav_btn_close));
            viewSwitcher.showNext();
            if (list.size() == 0) {
                tipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            finish();
        }

    }

    @OnTouch(R.id.iv_speech)
    public boolean touchSpeechView(View view, MotionEvent motionEvent) {
        // Every branch returns true so the view consumes the whole gesture and keeps receiving
        // ACTION_UP.
        if (isworking) return true;
        // Without permission, each event re-triggers the request instead of recording.
        if (!hasPermission) {
            checkPermission();
            return true;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            speeking();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (!hasPermission) return true;
            // Hides the listening indicator and stops its animation before the loading spinner
            // appears.
            linearLayout.setVisibility(View.INVISIBLE);
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            showLoading();
            // A press shorter than 1000 ms ends loading after 100 ms; otherwise a 2000 ms timeout
            // ends it if no result came first. Example: down at t=0 and up at t=700 gives 700 <
            // 1000, so 100 ms.
            if ((System.currentTimeMillis() - touchtime) < 1000) {
                delayHideLoading(100);
            } else {
                delayHideLoading(2000);
            }
            // Recording stops only after the loading state and its timeout are set up.
            presenter.stopRecord();
        }
        return true;
    }

    private void speeking() {
        linearLayout.setVisibility(View.VISIBLE);
        // Re-reads the background if the drawable is null, then starts the frame animation.
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) listenView.getBackground();
        }
        animationDrawable.start();
        presenter.startRecord();
        // The timestamp is taken after startRecord, so the measured press length excludes that
        // call.
        touchtime = System.currentTimeMillis();
    }


    private void checkPermission() {
        // RxPermissions emits one Boolean for the single permission; false also shows a toast
        // asking the user to allow the microphone.
        disposables.add(permissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        hasPermission = true;
                    } else {
                        Toast.makeText(SpeechActivity_New.this, R.string.please_allow_use_microphone, Toast.LENGTH_SHORT).show();
                        hasPermission = false;
                    }
                }));
    }

    private void delayHideLoading(long time) {
        // Emits once after time ms, delivered on the main thread through RxBus.subOnMain, and
        // hides loading only if it is still active, so it does nothing when voiceToText has
        // already hidden it.
        disposables.add(Observable.just("")
                .delay(time, TimeUnit.MILLISECONDS)
                .compose(RxBus.subOnMain())
                .subscribe(object -> {
                    if (isworking) {
                        hideLoading();
                    }
                }));
    }

    private void showTip(final String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.popActivity(this);
        presenter.onDestroy();
        // clear disposes pending delays and result subscriptions so none of them touch views after
        // destruction.
        disposables.clear();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(String message) {

    }


    /**
     * Touches views directly, so it must run on the main thread. It hides the tip, switches to the
     * result list if the panel is shown, adds the recognized text as a row, and hides loading one
     * second later.
     */
    public void voiceToText(String text) {
        if (tipLayout.getVisibility() == View.VISIBLE) {
            tipLayout.setVisibility(View.GONE);
        }
        if (viewSwitcher.getCurrentView() instanceof LinearLayout) {
            viewSwitcher.showNext();
        }
        SLog.i("科大讯飞解析到的语音: " + text);

        // The text is wrapped in curly quotes, so recognized text open tv becomes the row “open
        // tv” with fromAIUI true.
        list.add(new VoiceResultBean(true, "“" + text + "”"));
        myadapter.notifyDataSetChanged();
        // Unlike delayHideLoading, this hides loading without checking isworking and logs any
        // error.
        disposables.add(Observable.just("")
                .delay(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String object) throws Exception {
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        SLog.e(throwable.toString());
                    }
                }));
    }

    public void ctrlResult(String result) {
        SLog.i("服务器返回的结果: " + result);
        // The row is added on the main thread through RxBus.subOnMain, with fromAIUI false to mark
        // a server reply.
        disposables.add(Observable.just(result)
                .compose(RxBus.subOnMain())
                .subscribe(object -> {
                    list.add(new VoiceResultBean(false, object));
                    myadapter.notifyDataSetChanged();
                }));
    }

    @Override
    public void finish() {
        super.finish();
        // The fade transition applies to every finish, including the one from onClose.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * One result row: voiceToText sets fromAIUI true for recognized speech, and ctrlResult sets it
     * false for server replies.
     */
    public static class VoiceResultBean {
        public boolean fromAIUI;
        public String text;

        public VoiceResultBean(boolean fromAIUI, String text) {
            this.fromAIUI = fromAIUI;
            this.text = text;
        }
    }
}
