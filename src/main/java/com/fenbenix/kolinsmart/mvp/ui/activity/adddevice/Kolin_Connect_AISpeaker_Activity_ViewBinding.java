/*
 * Binds the AI-speaker connection screen's views into fields of Kolin_Connect_AISpeaker_Activity
 * and sends clicks on seven views to its one onViewClicked handler. The one-argument constructor
 * searches from the window's decor view, and the two-argument constructor looks up each id, casts
 * the view to the field's type and, for clickable views, installs a debounced listener while
 * keeping the view in a private field here. unbind must be called only once. It nulls every bound
 * field in the activity and detaches every listener, and a second call throws.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenbenix.kolinsmart.R;

public class Kolin_Connect_AISpeaker_Activity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. It is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private Kolin_Connect_AISpeaker_Activity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners. The activity has no
     * fields for the scan, OK, title-back, cancel, convert-room or finish views.
     */
    private View btnConnectAgainView;
    private View scanBtnView;
    private View buttonOkView;
    private View titleLeftLlView;
    private View btnConnectCancelView;
    private View btnConnectConvertRoomView;
    private View btnConnectFinishView;

    @UiThread
    public Kolin_Connect_AISpeaker_Activity_ViewBinding(Kolin_Connect_AISpeaker_Activity target) {
        // The decor view is the root of the whole window, so every id in the content layout is
        // reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Kolin_Connect_AISpeaker_Activity_ViewBinding(final Kolin_Connect_AISpeaker_Activity target, View source) {
        this.target = target;

        // Reused for each clickable view between its lookup and its listener registration.
        View view;
        // A required lookup throws at bind time, with the quoted description in the message, when
        // the id is missing or the view is not of the given class.
        target.connectionWifiTips = Utils.findRequiredViewAsType(source, R.id.connection_wifi_tips, "field 'connectionWifiTips'", TextView.class);
        target.editSsid = Utils.findRequiredViewAsType(source, R.id.edit_ssid, "field 'editSsid'", EditText.class);
        target.loadConnectDevice = Utils.findRequiredViewAsType(source, R.id.load_connect_device, "field 'loadConnectDevice'", RelativeLayout.class);
        target.checkShowPass = Utils.findRequiredViewAsType(source, R.id.check_show_pass, "field 'checkShowPass'", CheckBox.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.titleMiddleTv = Utils.findRequiredViewAsType(source, R.id.title_middle_tv, "field 'titleMiddleTv'", TextView.class);
        target.connectDeviceTips = Utils.findRequiredViewAsType(source, R.id.connect_device_tips, "field 'connectDeviceTips'", TextView.class);

        target.ivRoundBg = Utils.findRequiredViewAsType(source, R.id.iv_round_bg, "field 'ivRoundBg'", RelativeLayout.class);
        target.ivAnimKolin = Utils.findRequiredViewAsType(source, R.id.iv_anim_kolin, "field 'ivAnimKolin'", ImageView.class);
        target.ivAnimSuccess = Utils.findRequiredViewAsType(source, R.id.iv_anim_success, "field 'ivAnimSuccess'", ImageView.class);
        target.ivAnimFail = Utils.findRequiredViewAsType(source, R.id.iv_anim_fail, "field 'ivAnimFail'", ImageView.class);


        target.llConnectFail = Utils.findRequiredViewAsType(source, R.id.ll_connect_fail, "field 'llConnectFail'", LinearLayout.class);
        target.connectDeviceFailTips = Utils.findRequiredViewAsType(source, R.id.connect_device_fail_tips, "field 'connectDeviceFailTips'", TextView.class);

        target.llConnectSuccess = Utils.findRequiredViewAsType(source, R.id.ll_connect_success, "field 'llConnectSuccess'", LinearLayout.class);
        target.iv_oneshot = Utils.findRequiredViewAsType(source, R.id.iv_oneshot, "field 'iv_oneshot'", ImageView.class);
        // Looked up untyped first because the same view both fills btn_connect_again and gets a
        // listener. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.btn_connect_again, "field 'btn_connect_again' and method 'onViewClicked'");
        target.btn_connect_again = Utils.castView(view, R.id.btn_connect_again, "field 'btn_connect_again'", Button.class);
        btnConnectAgainView = view;
        // After one click, further clicks on any debounced view are ignored until a re-enable
        // posted to the main thread runs, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clickable views share this handler, which must tell them apart by view id.
                target.onViewClicked(p0);
            }
        });
        // Bound as a field only; this class attaches no listener to it.
        target.btn_connect_other_type = Utils.findRequiredViewAsType(source, R.id.btn_connect_other_type, "field 'btn_connect_other_type'", Button.class);

        // The RecyclerView is found under id rl_ble, not under an id matching its field name.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_ble, "field 'recyclerView'", RecyclerView.class);


        // Listener-only binding: the activity gets no field for this view, and the reference lives
        // only in scanBtnView.
        view = Utils.findRequiredView(source, R.id.scan_btn, "method 'onViewClicked'");
        scanBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.button_ok, "method 'onViewClicked'");
        buttonOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
        titleLeftLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_connect_cancel, "method 'onViewClicked'");
        btnConnectCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_connect_convert_room, "method 'onViewClicked'");
        btnConnectConvertRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_connect_finish, "method 'onViewClicked'");
        btnConnectFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the guard field can be cleared before the activity's fields are
        // nulled.
        Kolin_Connect_AISpeaker_Activity target = this.target;
        // Precondition: unbind runs at most once per binding object.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields drops the activity's references into the view tree.
        target.connectionWifiTips = null;
        target.editSsid = null;
        target.loadConnectDevice = null;
        target.checkShowPass = null;
        target.editPassword = null;
        target.titleMiddleTv = null;
        target.connectDeviceTips = null;
        target.ivRoundBg = null;
        target.ivAnimKolin = null;
        target.ivAnimSuccess = null;
        target.ivAnimFail = null;
        target.llConnectFail = null;
        target.connectDeviceFailTips = null;
        target.llConnectSuccess = null;
        target.iv_oneshot = null;
        target.btn_connect_again = null;
        target.btn_connect_other_type = null;

        target.recyclerView = null;

        // Each anonymous listener captures the target activity, so it is detached from the view
        // before the reference here is dropped.
        btnConnectAgainView.setOnClickListener(null);
        btnConnectAgainView = null;
        scanBtnView.setOnClickListener(null);
        scanBtnView = null;
        buttonOkView.setOnClickListener(null);
        buttonOkView = null;
        titleLeftLlView.setOnClickListener(null);
        titleLeftLlView = null;
        btnConnectCancelView.setOnClickListener(null);
        btnConnectCancelView = null;
        btnConnectConvertRoomView.setOnClickListener(null);
        btnConnectConvertRoomView = null;
        btnConnectFinishView.setOnClickListener(null);
        btnConnectFinishView = null;
    }
}
