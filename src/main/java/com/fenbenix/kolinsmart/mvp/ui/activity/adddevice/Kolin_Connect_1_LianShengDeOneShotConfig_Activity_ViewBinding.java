/*
 * Looks up the views of Kolin_Connect_1_LianShengDeOneShotConfig_Activity under a root view,
 * stores them in the activity's fields, and routes taps on seven views to its single onViewClicked
 * method. The bound fields include ssid and password inputs with a show-password checkbox, a
 * loading area, animation images and separate success and failure panels. The one-argument
 * constructor takes the decor view as root; the two-argument one does the lookups and throws if a
 * required view is missing or of the wrong type. unbind nulls every field, removes all seven
 * listeners and throws if called twice.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.adddevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class Kolin_Connect_1_LianShengDeOneShotConfig_Activity_ViewBinding implements Unbinder {
    /**
     * Bound activity; null after unbind.
     */
    private Kolin_Connect_1_LianShengDeOneShotConfig_Activity target;

    /**
     * One field per clickable view, kept so unbind can clear its listener. Of these, only the
     * connect-again button is also stored on the activity.
     */
    private View view2131296334;
    private View view2131297002;
    private View view2131297118;
    private View view2131296328;
    private View view2131296326;
    private View view2131296325;
    private View view2131296327;

    @UiThread
    public Kolin_Connect_1_LianShengDeOneShotConfig_Activity_ViewBinding(Kolin_Connect_1_LianShengDeOneShotConfig_Activity target) {
        // The root defaults to the decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Kolin_Connect_1_LianShengDeOneShotConfig_Activity_ViewBinding(final Kolin_Connect_1_LianShengDeOneShotConfig_Activity target, View source) {
        this.target = target;

        View view;
        // Field-only lookups: each view is found by id and checked against the given class, and
        // none of them gets a listener here.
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


        // The connect-again button is both a field and a click source, so it is found once, cast
        // for the field and then given the listener.
        view = Utils.findRequiredView(source, R.id.btn_connect_again, "field 'btn_connect_again' and method 'onViewClicked'");
        target.btn_connect_again = Utils.castView(view, R.id.btn_connect_again, "field 'btn_connect_again'", Button.class);
        view2131296325 = view;
        // Debounced: a quick burst of taps leads to one onViewClicked call with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // This button is only stored; this binding does not route taps on it to onViewClicked.
        target.btn_connect_other_type = Utils.findRequiredViewAsType(source, R.id.btn_connect_other_type, "field 'btn_connect_other_type'", Button.class);

        // The remaining six click sources have no field in the activity. Every listener calls the
        // same onViewClicked, which has to tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.scan_btn, "method 'onViewClicked'");
        view2131297002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_ok, "method 'onViewClicked'");
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_left_ll, "method 'onViewClicked'");
        view2131297118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_connect_cancel, "method 'onViewClicked'");
        view2131296326 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_connect_convert_room, "method 'onViewClicked'");
        view2131296327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_connect_finish, "method 'onViewClicked'");
        view2131296328 = view;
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
        Kolin_Connect_1_LianShengDeOneShotConfig_Activity target = this.target;
        // A second unbind throws instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views that unbind has released.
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

        // Each anonymous listener holds the activity captured from the constructor's final
        // parameter, so every listener is detached before its view reference is dropped.
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131297002.setOnClickListener(null);
        view2131297002 = null;
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131297118.setOnClickListener(null);
        view2131297118 = null;

        view2131296326.setOnClickListener(null);
        view2131296326 = null;
        view2131296327.setOnClickListener(null);
        view2131296327 = null;
        view2131296328.setOnClickListener(null);
        view2131296328 = null;

    }
}
