/*
 * Builds the tab pages in initData: the AW_SESSION extra picks the page set and the service to
 * start, and one radio button is made per page. Pages are added once, each tagged "page" plus its
 * index. A tab change only hides the shown page and shows the chosen one, so hidden pages keep
 * their state. On a recreated activity, the fragment manager's copies under those tags take the
 * place of the fresh ones.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWEvent;
import com.fenbenix.kolinsmart.app.AWService;
import com.fenbenix.kolinsmart.app.KolinService;
import com.fenbenix.kolinsmart.di.module.entity.AreaBean;
import com.fenbenix.kolinsmart.mvp.ui.activity.adddevice.A1SelectActivity;
import com.fenbenix.kolinsmart.mvp.ui.fragment.HomeFragment;
import com.fenbenix.kolinsmart.mvp.ui.fragment.HomeFragmentKolin;
import com.fenbenix.kolinsmart.mvp.ui.fragment.HomeFragmentNew;
import com.fenbenix.kolinsmart.mvp.ui.fragment.SceneFragment;
import com.fenbenix.kolinsmart.mvp.ui.fragment.SceneFragmentKolin;
import com.fenbenix.kolinsmart.mvp.ui.fragment.SecurityFragment;
import com.fenbenix.kolinsmart.mvp.ui.fragment.UserFragment;
import com.fenbenix.kolinsmart.mvp.ui.fragment.UserFragmentKolin;
import com.fenbenix.kolinsmart.mvp.ui.scan.CaptureActivity;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.fenbenix.kolinsmart.utils.ETSave;
import com.fenbenix.kolinsmart.utils.SPUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.global.NetModuleInit;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ActivityCollector;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The screen every login ends on: the pages under a bottom tab bar. After the Kolin login the tabs
 * are the Kolin home, scenes and user pages; a session opened by the AW login (extra AW_SESSION)
 * gets the AW home, scenes, security, user and old home pages. It starts the session's device link (the
 * IoT socket, or the AW WebSockets) and ends the session when the servers refuse its token.
 */
public class MainActivity extends BaseActivity {
    /**
     * Boolean extra; true selects the AW page set and AWService, while absent or false selects the
     * Kolin set and KolinService.
     */
    public static final String AW_SESSION = "aw_session";
    private static final int SCANNER_REQUEST_CODE = 1;

    /**
     * Index i here is the i-th tab button and the fragment tag "page" + i; the tab listener
     * depends on all three lining up.
     */
    private final List<Fragment> pages = new ArrayList<>();
    /**
     * Page now visible; it must be set before the tab listener can fire, because the listener
     * hides it.
     */
    private Fragment shown;
    private AreaBean normalArea;
    private List<AreaBean> allArea;
    /**
     * Registered in initData and unregistered in onDestroy, so it reacts only while this activity
     * exists.
     */
    private final BroadcastReceiver tokenInvalid = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // As on log out: close every screen, forget the password and open the login screen.
            ActivityCollector.appExit();
            ETSave.getInstance(context).put("password", "");
            // NEW_TASK with CLEAR_TASK makes the login screen the root of a new task, so Back
            // cannot return to a screen of the ended session.
            startActivity(new Intent(context, LoginActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            RxBus.get().send(new AWEvent.Login(false));
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        RadioGroup mainTabs = findViewById(R.id.main_tabs);
        int[] titles;
        // Example: with the extra set, pages and titles both get five entries; without it, three
        // each. The loop reads titles[i] for every page, so the two must stay the same length.
        if (getIntent().getBooleanExtra(AW_SESSION, false)) {
            pages.add(new HomeFragmentNew());
            pages.add(SceneFragment.newInstance());
            pages.add(SecurityFragment.newInstance());
            pages.add(UserFragment.newInstance());
            pages.add(HomeFragment.newInstance());
            titles = new int[]{R.string.home_page, R.string.scene, R.string.security, R.string.mine, R.string.remote};
            startService(new Intent(this, AWService.class));
        } else {
            pages.add(new HomeFragmentKolin());
            pages.add(SceneFragmentKolin.newInstance());
            pages.add(UserFragmentKolin.newInstance());
            titles = new int[]{R.string.home_page, R.string.scene, R.string.mine};
            startService(new Intent(this, KolinService.class));
        }
        registerReceiver(tokenInvalid, new IntentFilter(NetModuleInit.BRO_ACTION_TOKEN_INVALID));
        JPushInterface.init(this);
        // The push alias is the username saved through SPUtils.
        JPushInterface.setAlias(this, 1, SPUtils.getString("username"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.size(); i++) {
            // After a recreate the old page is still attached under this tag; reusing it instead
            // of adding pages.get(i) avoids two copies of one page.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("page" + i);
            if (restored != null) pages.set(i, restored);
            else transaction.add(R.id.main_content, pages.get(i), "page" + i);
            if (i > 0) transaction.hide(pages.get(i));
            else transaction.show(pages.get(i));
            RadioButton tab = new RadioButton(this);
            // A generated id per tab lets check() and the listener find the button; the listener
            // turns the id back into an index.
            tab.setId(View.generateViewId());
            tab.setText(titles[i]);
            mainTabs.addView(tab, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        transaction.commit();
        shown = pages.get(0);
        // Checked before the listener is set, so this first check runs no transaction.
        mainTabs.check(mainTabs.getChildAt(0).getId());
        mainTabs.setOnCheckedChangeListener((group, checkedId) -> {
            // Example: a tap on the third button gives index 2, so pages.get(2) is shown and
            // stored in shown.
            Fragment page = pages.get(group.indexOfChild(group.findViewById(checkedId)));
            getSupportFragmentManager().beginTransaction().hide(shown).show(page).commit();
            shown = page;
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in initData; the receiver must be unregistered before the
        // activity goes away.
        unregisterReceiver(tokenInvalid);
        super.onDestroy();
    }

    /** The room that the AW home shows. */
    public void setNormalArea(AreaBean area) {
        normalArea = area;
    }

    public void setAllArea(List<AreaBean> areas) {
        allArea = areas;
    }

    /**
     * Scans an IR controller's QR code; its device id then opens A1SelectActivity, as on the add
     * device screen.
     */
    public void openCamera() {
        RxPermissions permissions = new RxPermissions(this);
        // With CAMERA already granted the scanner opens at once; otherwise the answer to the
        // request decides, and a refusal only shows a toast.
        if (permissions.isGranted(Manifest.permission.CAMERA)) {
            startActivityForResult(new Intent(this, CaptureActivity.class), SCANNER_REQUEST_CODE);
            return;
        }
        permissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                startActivityForResult(new Intent(this, CaptureActivity.class), SCANNER_REQUEST_CODE);
            } else {
                ToastUtill.showToast(R.string.get_permission_fail);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing intent or another request code ends here, as does an empty result just below.
        if (data == null || requestCode != SCANNER_REQUEST_CODE) return;
        String result = data.getStringExtra("result");
        if (TextUtils.isEmpty(result)) return;
        // SCAN_RESULT in place of an id means no device id was found; any other non-empty text is
        // used as the device id.
        if (CaptureActivity.SCAN_RESULT.equals(result)) {
            ToastUtill.showToast(this, R.string.can_not_find_the_device_id);
        } else {
            startActivity(new Intent(this, A1SelectActivity.class).putExtra("device_id", result));
        }
    }
}
