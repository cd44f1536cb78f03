/*
 * Shows the keys of one remote control in a three-column grid, and either sends a tapped key's
 * command or, in scene-adding mode, returns that key to the screen that launched it. initData
 * reads the mode flag and the serialized RemoteControl from the launching Intent, sets up the
 * adapter and its listeners, and then calls getDetailMsg, which fetches the key list through
 * RemoteControlBiz and fills the adapter. Taps go through sendOrder. A second presenter is built
 * by hand in initData and detached in onDestroy. It drives key learning for the edit menu, which
 * first records the chosen label in currentText or currentImageIndex.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenbenix.kolinsmart.R;
import com.fenbenix.kolinsmart.app.biz.RemoteControlBiz;
import com.fenbenix.kolinsmart.di.component.DaggerEasyDiyCtrlComponent;
import com.fenbenix.kolinsmart.di.module.EasyDiyCtrlModule;
import com.fenbenix.kolinsmart.di.module.entity.RemoteControl;
import com.fenbenix.kolinsmart.di.module.entity.RemoteKeyDetailResultBean;
import com.fenbenix.kolinsmart.di.module.entity.WrapperRspEntity;
import com.fenbenix.kolinsmart.mvp.contract.EasyDiyCommonContract;
import com.fenbenix.kolinsmart.mvp.contract.EasyDiyCtrlContract;
import com.fenbenix.kolinsmart.mvp.model.EasyDiyCommonModel;
import com.fenbenix.kolinsmart.mvp.presenter.EasyDiyCommonPresent;
import com.fenbenix.kolinsmart.mvp.presenter.EasyDiyCtrlPresenter;
import com.fenbenix.kolinsmart.mvp.ui.adapter.EasyDiyAdapter;
import com.fenbenix.kolinsmart.mvp.ui.widget.AddRemoteBtnDialog;
import com.fenbenix.kolinsmart.utils.StringUtils;
import com.fenbenix.kolinsmart.utils.ToastUtill;
import com.fenbenix.netlib.retrofit.KolinRxJavaObserver;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

/**
 * Serves two view contracts: the injected EasyDiyCtrlPresenter in mPresenter, and the hand-built
 * EasyDiyCommonPresent whose learn and save callbacks are the methods further down.
 */
public class EasyDiyCtrlActivity extends BaseActivity<EasyDiyCtrlPresenter> implements EasyDiyCtrlContract.View, EasyDiyCommonContract.View {


    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.title_middle_tv)
    TextView titleMiddleTv;
    /**
     * Read once from the Intent and false by default, so a plain launch sends commands instead of
     * returning a result.
     */
    private boolean isAddScene;
    private RemoteControl device;
    /**
     * Holds the last successful detail response; only its key list is used.
     */
    private RemoteKeyDetailResultBean remoteKeyDetailResultBean;
    EasyDiyAdapter adapter;
    private EasyDiyCommonPresent easyDiyCommonPresent;
    /**
     * -1 means a text label was chosen; otherwise this is the picked image index and currentText
     * is null.
     */
    private int currentImageIndex;
    private String currentText;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component receives this activity as its view and injects mPresenter, which the
        // getDetailMsg callbacks later test for null.
        DaggerEasyDiyCtrlComponent
                .builder()
                .appComponent(appComponent)
                .easyDiyCtrlModule(new EasyDiyCtrlModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons, with the toolbar moved below the status bar.
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.titleBar(R.id.toolbar).init();
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_easy_diy_ctrl;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must exist before any edit action calls diyLean; onDestroy detaches it.
        easyDiyCommonPresent = new EasyDiyCommonPresent(this, new EasyDiyCommonModel());
        // Three columns, so for example 7 keys fill two full rows and put one key on a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        isAddScene = getIntent().getBooleanExtra("isAddScene", false);
        // The extra named "remoteControlId" carries the whole RemoteControl, not an id; if it is
        // absent, device is null and the next line throws.
        device = (RemoteControl) getIntent().getSerializableExtra("remoteControlId");
        titleMiddleTv.setText(device.getTitle());
        // Starts with no items; getDetailMsg fills it when the response arrives.
        adapter = new EasyDiyAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<RemoteKeyDetailResultBean.KeyListBean>() {
            @Override
            public void onItemClick(View view, int viewType, RemoteKeyDetailResultBean.KeyListBean data, int position) {
                // Looks the key up by position in the adapter instead of using the data argument.
                sendOrder(adapter.getItem(position));
            }
        });
        adapter.setOnItemLongClickListener(new DefaultAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int viewType, Object data, int position) {
            }
        });

        // Called last, so the adapter already exists when the response callback calls setInfos.
        getDetailMsg();
    }

    @Override
    protected void onDestroy() {
        // Runs before super so the hand-built presenter lets go of this view.
        easyDiyCommonPresent.detachView();
        super.onDestroy();
    }

    /**
     * Vibrates, then either returns the key to the caller or sends its command to the device;
     * there is no other branch.
     */
    public void sendOrder(RemoteKeyDetailResultBean.KeyListBean bean) {
        ToastUtill.shake(getApplicationContext());
        if (isAddScene) {
            Intent intent = new Intent();
            String keyName = bean.getTitle();
            // If the key has an empty title, the label becomes the picture_ string followed by the
            // image value, for example that text plus "5" when img is "5".
            intent.putExtra("keyName", StringUtils.isEmpty(keyName) ? getString(R.string.picture_) + bean.getImg() : keyName);
            intent.putExtra("command", bean.getKey());
            // The caller must match result code 0x12345 to read keyName and command.
            setResult(0x12345, intent);

            finish();
        } else {
            // The device id is sent as a string, and the activity is passed both as the context
            // and as the Lifecycleable.
            RemoteControlBiz.sendOrder(this, String.valueOf(device.getId()), bean.getKey(), (Lifecycleable) this);
        }
    }
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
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

    @Override
    public void learnSuccess(String key) {

    }

    @Override
    public void learnFail() {

    }

    @Override
    public void showLeanKeyDialog() {
    }

    @Override
    public void hideLeanKeyDialog() {
    }

    @Override
    public void saveSuccess(int btnImageId) {

    }

    @OnClick(R.id.title_left_ll)
    public void onViewClicked(View view) {
        // Only the back area is bound, so this is the only case.
        switch (view.getId()) {
            case R.id.title_left_ll:
                finish();
                break;
        }
    }



    /**
     * Shows the loader, requests the key list for this device, and then either fills the grid or
     * toasts an error.
     */
    private void getDetailMsg() {
        bsShowLoading();
        getRemoteDetail(String.valueOf(device.getId()),new KolinRxJavaObserver<WrapperRspEntity<RemoteKeyDetailResultBean>>() {
            @Override
            public void onNext(WrapperRspEntity<RemoteKeyDetailResultBean> result) {
                // When mPresenter is null the callback returns at once, with no UI update and
                // without hiding the loader.
                if (mPresenter == null) {
                    return;
                }
                bsHideLoading();
                // Status 1 is success; any other status shows the server's message instead of
                // keys.
                if (result.getStatus() == 1) {
                    remoteKeyDetailResultBean = result.getData();
                    List<RemoteKeyDetailResultBean.KeyListBean> info = remoteKeyDetailResultBean.getKey_list();
                    adapter.setInfos(info);
                } else {
                    ToastUtill.showToast(EasyDiyCtrlActivity.this, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mPresenter == null) {
                    return;
                }
                // On a network failure the grid keeps its current contents and only a toast
                // appears.
                bsHideLoading();
                ToastUtill.showToast(EasyDiyCtrlActivity.this, R.string.net_error);
            }
        });
    }

    /**
     * Protected, so a subclass can override where the key detail comes from.
     */
    protected void getRemoteDetail(String remoteControlId, KolinRxJavaObserver<WrapperRspEntity<RemoteKeyDetailResultBean>> ob) {
        RemoteControlBiz.getRemoteKeyDetail(this, remoteControlId, ob);
    }



    /**
     * Menu item order 0, 1, 2 maps to edit label, edit command and delete, matching
     * diy_edit_items.
     */
    private void showEditDialog(final int position) {
        new AlertDialog.Builder(this, R.style.RoundAlertDialog)
                .setItems(R.array.diy_edit_items, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            editButton(position);
                            break;
                        case 1:
                            editCommand(position);
                            break;
                        case 2:
                            deleteButton(position);
                            break;
                    }
                    ToastUtill.showToast(this, String.valueOf(which));
                })
                .show();
    }

    private void editButton(int position) {
        AddRemoteBtnDialog dialog = new AddRemoteBtnDialog(this);
        dialog.show();
        dialog.setListener(new AddRemoteBtnDialog.AddRemoteBtnDialogListener() {
            @Override
            public void onTextSelect(String text) {
                // Choosing text clears the image index to -1 before learning starts, so the save
                // step sees exactly one kind of label.
                currentImageIndex = -1;
                currentText = text;
                easyDiyCommonPresent.diyLean(device.getDevice_id());
            }

            @Override
            public void onImageSelect(int imgIndex) {
                currentImageIndex = imgIndex;
                currentText = null;
                easyDiyCommonPresent.diyLean(device.getDevice_id());
            }
        });
    }

    /**
     * Relearns the command without changing the label.
     */
    private void editCommand(int position) {
        easyDiyCommonPresent.diyLean(device.getDevice_id());
    }

    private void deleteButton(int position) {

    }
}
