/*
 * Shows system messages in an expandable list and lets the user delete all of them. initData wires
 * an adapter to a shared list and requests one page of records with RecordPageV3. On success it
 * replaces the list contents and refreshes the adapter, and a total of zero reveals the
 * empty-state layout. The title's right text opens a bottom sheet dialog whose confirm button
 * sends DeleteRecordV2 with isAll set. Subscriptions are registered with RxBus under this activity
 * and released in onDestroy.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.awbean.AWSysMessage;
import com.fenbenix.kolinsmart.bean.Page;
import com.fenbenix.kolinsmart.mvp.ui.adapter.SysMessageAdapter;
import com.fenbenix.kolinsmart.net.AWApi;
import com.fenbenix.kolinsmart.net.RequestBuilder;
import com.fenbenix.kolinsmart.rx.RxBus;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.superlog.SLog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class SysMsgActivity extends BaseActivity {
    @BindView(R.id.ex_listview)
    ExpandableListView listView;
    @BindView(R.id.title_middle_tv)
    TextView tvTitle;
    @BindView(R.id.title_right_tv)
    TextView tvRight;

    /**
     * Passed to the adapter at construction and afterwards only cleared and refilled in place,
     * never reassigned, before each notifyDataSetChanged.
     */
    ArrayList<AWSysMessage.RecordsBean> list;
    SysMessageAdapter adapter;
    /**
     * Starts as Page(400, 1) and is replaced by the page object from the response, whose getTotal
     * drives the empty check.
     */
    Page page;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(R.string.system_information);
        tvRight.setText(R.string.clear);
        list = new ArrayList<>();
        adapter = new SysMessageAdapter(list);
        listView.setAdapter(adapter);
        page = new Page(400, 1);
        // Sends direction null and id 0 alongside the page, and is composed with RxBus.subOnMain
        // before the callback updates the list and views.
        RequestBody requestBody = new RequestBuilder("RecordPageV3")
                .putData("direction", null)
                .putData("page", page)
                .putData("id", 0)
                .build();
        Disposable disposable = AWApi.getAPI().getSystemMsg(requestBody)
                .compose(RxBus.subOnMain())
                .subscribe(wrapperRspEntity -> {
                    // A reply that is not ok leaves the list and the empty layout untouched, and a
                    // thrown error is only logged.
                    if (wrapperRspEntity.isOk()) {
                        page = wrapperRspEntity.getData().page;
                        list.clear();
                        list.addAll(wrapperRspEntity.getData().records);
                        adapter.notifyDataSetChanged();
                        // Emptiness is judged from the server's page total, not from the number of
                        // records received, so the two are not cross-checked.
                        if (page.getTotal() == 0)
                            showNotMsgLayout();
                    }
                }, throwable -> SLog.i(throwable.toString()));
        addDisposable(disposable);
    }

    /**
     * Reveals the empty_root view and hides the Clear text, so no further clear can be started
     * from the title bar.
     */
    private void showNotMsgLayout() {
        findViewById(R.id.empty_root).setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sys_msg;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @OnClick(R.id.title_left_ll)
    public void back(View view) {
        onBackPressed();
    }

    @OnClick(R.id.title_right_tv)
    public void clearMsg(View view) {
        showDialog();
    }

    /**
     * Builds a full-width, bottom-anchored sheet: bottom gravity, zero decor padding, and
     * MATCH_PARENT width with WRAP_CONTENT height, all set on the window before the content view
     * is attached.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        View layout = LayoutInflater.from(this)
                .inflate(R.layout.dialog_clear_sysmsg, null);
        layout.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Confirm sends DeleteRecordV2 with isAll true and dismisses at once without waiting for
        // the reply. Only an ok reply switches to the empty layout, and failures are just logged.
        layout.findViewById(R.id.tv_clera).setOnClickListener(v -> {
            RequestBody requestBody = new RequestBuilder("DeleteRecordV2")
                    .putData("isAll", true)
                    .build();
            AWApi.getAPI().delSysMsg(requestBody)
                    .compose(RxBus.subOnMain())
                    .subscribe(wrapperRspEntity -> {
                        if (wrapperRspEntity.isOk()) {
                            SLog.i(wrapperRspEntity.toString());
                            showNotMsgLayout();
                        }
                    }, throwable -> SLog.i(throwable.toString()));
            dialog.dismiss();
        });

        dialog.setContentView(layout);
        // Touching outside does not close the sheet, so it ends through cancel, confirm or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Files the subscription under this activity in RxBus so the unSubscribe call in onDestroy,
     * keyed by the same activity, can release it.
     */
    public void addDisposable(Disposable disposable) {
        RxBus.get().addSubscription(this, disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unSubscribe(this);
    }
}
