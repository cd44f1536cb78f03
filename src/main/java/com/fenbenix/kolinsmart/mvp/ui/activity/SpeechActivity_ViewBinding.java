/*
 * Binds SpeechActivity's view fields by id and sends clicks on the tip icon and the back view to
 * its single onViewClicked handler; unbind reverses this once. A missing or mistyped view fails at
 * bind time with an error naming the field or method.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class SpeechActivity_ViewBinding implements Unbinder {
    private SpeechActivity target;

    private View tvBackView;
    private View ivTipVoiceView;

    @UiThread
    public SpeechActivity_ViewBinding(SpeechActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeechActivity_ViewBinding(final SpeechActivity target, View source) {
        this.target = target;

        target.speechList = Utils.findRequiredViewAsType(source, R.id.lv_speech_list, "field 'speechList'", ListView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.speech_pb, "field 'progressBar'", ProgressBar.class);
        target.speechRootFl = Utils.findRequiredViewAsType(source, R.id.speech_root_fl, "field 'speechRootFl'", FrameLayout.class);
        target.speechStopRl = Utils.findRequiredViewAsType(source, R.id.speech_stop_rl, "field 'speechStopRl'", RelativeLayout.class);
        target.speechStartIv = Utils.findRequiredViewAsType(source, R.id.speech_start_iv, "field 'speechStartIv'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_tip_voice, "field 'ivTipVoice' and method 'onViewClicked'");
        target.ivTipVoice = Utils.castView(view, R.id.iv_tip_voice, "field 'ivTipVoice'", ImageView.class);
        ivTipVoiceView = view;
        // Both clickable views call the same onViewClicked, and the clicked view passed in is the
        // only thing that distinguishes the two sources.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.speechRl = Utils.findRequiredViewAsType(source, R.id.speech_rl, "field 'speechRl'", RelativeLayout.class);
        // tv_back is bound for its click only and is assigned to no field.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SpeechActivity target = this.target;
        // target is nulled right after this check, so any later unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.speechList = null;
        target.progressBar = null;
        target.speechRootFl = null;
        target.speechStopRl = null;
        target.speechStartIv = null;
        target.ivTipVoice = null;
        target.speechRl = null;

        // Removing the click listeners drops the anonymous instances that reference target.
        ivTipVoiceView.setOnClickListener(null);
        ivTipVoiceView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
